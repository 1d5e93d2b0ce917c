// Stand-in for PictureSelector (the served AAR lacks launchForResult): picks through the system gallery and camera.
package com.luck.picture.lib

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File
import java.net.URLConnection

class PictureSelector private constructor() {

    fun openGallery(chooseMode: Int) = PictureSelectionModel(chooseMode, false)

    fun openCamera(chooseMode: Int) = PictureSelectionModel(chooseMode, true)

    companion object {
        @JvmStatic
        fun create(activity: FragmentActivity) = PictureSelector()

        /** 读取系统选择器/相机返回的结果, 复制到缓存目录后给出本地文件; 取消时为空 */
        @JvmStatic
        fun obtainMultipleResult(data: Intent?): List<LocalMedia> {
            val context = PictureAppMaster.getInstance().app?.getAppContext() ?: return emptyList()
            data ?: return emptyList()
            val clip = data.clipData
            val uris = if (clip != null) List(clip.itemCount) { clip.getItemAt(it).uri } else listOfNotNull(data.data)
            if (uris.isEmpty()) {
                @Suppress("DEPRECATION")
                val bitmap = data.extras?.get("data") as? Bitmap ?: return emptyList()
                val file = newFile(context, "camera_${System.currentTimeMillis()}.jpg")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                return listOf(media(file, PictureMimeType.ofJPEG(), file.name))
            }
            return uris.mapNotNull { copy(context, it) }
        }

        private fun copy(context: Context, uri: Uri): LocalMedia? {
            val resolver = context.contentResolver
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            } ?: uri.lastPathSegment ?: "media"
            val mimeType = resolver.getType(uri) ?: URLConnection.guessContentTypeFromName(name) ?: PictureMimeType.ofJPEG()
            val file = newFile(context, "${System.currentTimeMillis()}_${File(name).name}")
            val input = resolver.openInputStream(uri) ?: return null
            input.use { src -> file.outputStream().use { src.copyTo(it) } }
            return media(file, mimeType, name)
        }

        private fun newFile(context: Context, name: String) =
            File(PictureFileUtils.cacheDir(context).apply { mkdirs() }, name)

        private fun media(file: File, mimeType: String, name: String) = LocalMedia().apply {
            path = file.path
            realPath = file.path
            this.mimeType = mimeType
            chooseModel = PictureMimeType.getMimeType(mimeType)
            fileName = name
            size = file.length()
        }
    }
}
