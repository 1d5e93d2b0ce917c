/*
 * Copies a readable file into the shared Pictures collection through MediaStore and returns the
 * content Uri of the new entry, or null when the file check, the insert or opening the output
 * stream fails. copyToPictures opens the file and hands the stream to saveToPictures, which asks
 * insertMediaImage for a Uri, copies the bytes into it and then calls finishPending. From Android
 * Q on, the entry is inserted with IS_PENDING set to 1 under a relative path, and finishPending
 * clears that flag. Before Q, a concrete file under the public Pictures directory is chosen and
 * given a numeric suffix if the name is taken; after the copy its size is written back and a media
 * scan broadcast is sent. OutputFileTaker carries that chosen file from insertMediaImage to
 * finishPending.
 */
package com.welmenia.media.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

@Suppress("UNUSED")
object WriteToPicturesUtils {
    private const val TAG: String = "ImageExt"
    /**
     * Base of every target location: it is the RELATIVE_PATH on Q and later and the public
     * directory on earlier versions, and folder, when given, becomes a subdirectory of it.
     */
    private val ALBUM_DIR: String = Environment.DIRECTORY_PICTURES

    /**
     * 文件 复制到 Pictures 目录
     */
    fun copyToPictures(context: Context, file: File, folder: String? = null): Uri? {
        // Returns before any MediaStore row is inserted, so an unreadable or missing source never
        // creates an entry.
        if (!file.canRead() || !file.exists()) {
            Log.w(TAG, "check: read file error: $this")
            return null
        }

        // use closes the file stream even when saveToPictures throws; saveToPictures also wraps
        // the same stream in use, so it is normally closed there first.
        file.inputStream().use { inputStream ->
            return saveToPictures(context, inputStream, file.name, folder)
        }
    }

    /**
     * Save the [inputStream].
     * @param context 上下文对象
     * @param inputStream 输入流
     * @param fileName 保存的文件名，mimeType: jpg png webp gif
     * @param folder Environment.DIRECTORY_PICTURES/folder
     */
    private fun saveToPictures(
        context: Context,
        inputStream: InputStream,
        fileName: String,
        folder: String? = null
    ): Uri? {
        val resolver = context.contentResolver

        // Stays empty on Q and later, because only the pre-Q branch of insertMediaImage fills it;
        // finishPending then skips the size update.
        val taker = OutputFileTaker()
        val uri = insertMediaImage(resolver, fileName, folder, taker)
        if (uri == null) {
            Log.w(TAG, "insert: error: uri == null")
            return null
        }

        val outputStream = resolver.outputStream(uri) ?: return null
        // The copy must finish before finishPending, since on Q that call makes the entry visible
        // to other apps and before Q it reads the written file's length.
        outputStream.use { outputStream ->
            inputStream.use {
                it.copyTo(outputStream)
                resolver.finishPending(uri, context, taker.file)
            }
        }

        return uri
    }

    /**
     * Get the output stream.
     */
    private fun ContentResolver.outputStream(uri: Uri): OutputStream? {
        // Only FileNotFoundException is turned into null; other exceptions from openOutputStream
        // reach the caller.
        return try {
            openOutputStream(uri)
        } catch (error: FileNotFoundException) {
            Log.e(TAG, "save: open stream error: $error")
            null
        }
    }

    /**
     * Finish writing, file is exists.
     */
    private fun ContentResolver.finishPending(uri: Uri, context: Context, outputFile: File?) {
        val values = ContentValues()
        // For example, a 2048-byte file copied on Android 9 gets SIZE 2048 and a scan broadcast,
        // while on Android 10 only IS_PENDING is set to 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (outputFile != null) {
                values.put(MediaStore.MediaColumns.SIZE, outputFile.length()) // Update the file size
            }
            update(uri, values, null, null)

            //Notify updates to photo library
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        } else {
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            update(uri, values, null, null)
        }
    }

    /**
     * Path extension name.
     */
    private fun getMimeType(fileName: String): String? {
        // Lowercasing makes "A.JPG" match ".jpg"; any other extension yields null and the
        // MIME_TYPE column is left unset.
        val name = fileName.lowercase()
        return when {
            name.endsWith(".png") -> "image/png"
            name.endsWith(".jpg") || name.endsWith(".jpeg") -> "image/jpeg"
            name.endsWith(".webp") -> "image/webp"
            name.endsWith(".gif") -> "image/gif"
            else -> null
        }
    }

    /**
     * Insert a new ImageUri.
     * @param resolver [ContentResolver]
     * @param fileName Path, jpg png webp gif
     */
    private fun insertMediaImage(
        resolver: ContentResolver,
        fileName: String,
        folder: String?,
        outputFileTaker: OutputFileTaker? = null
    ): Uri? {
        val values = ContentValues()

        getMimeType(fileName)?.let { values.put(MediaStore.MediaColumns.MIME_TYPE, it) }

        // MediaStore date columns hold seconds, so the millisecond clock is divided by 1000.
        val date = System.currentTimeMillis() / 1000
        values.put(MediaStore.MediaColumns.DATE_ADDED, date)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, date)

        val contentUri: Uri
        // Android Q添加了IS_PENDING状态，为0时其他应用可见，为1时仅自己可用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val path: String = if (folder == null) ALBUM_DIR else "$ALBUM_DIR/$folder"
            values.apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.RELATIVE_PATH, path)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            var directory = Environment.getExternalStoragePublicDirectory(ALBUM_DIR)
            if (folder != null) {
                directory = File(directory, folder)
            }
            if (!directory.exists() && !directory.mkdirs()) {
                Log.e(TAG, "save: error: can't create Pictures directory")
                return null
            }

            // 文件名已存在时追加序号
            var imageFile = File(directory, fileName)
            val fileNameNoExt = imageFile.nameWithoutExtension
            val fileExtension = imageFile.extension
            var imageIndex = 1
            var uriQuery: Uri? = queryMediaImage28(resolver, imageFile.absolutePath)
            // Probes names until one is free: with cat.png taken, cat(1).png is tried, then
            // cat(2).png, and so on. A name counts as taken when the file exists on disk or a
            // MediaStore row has that path.
            while (uriQuery != null) {
                val newName = "$fileNameNoExt($imageIndex).$fileExtension"
                imageFile = File(directory, newName)
                uriQuery = queryMediaImage28(resolver, imageFile.absolutePath)
                imageIndex++
            }

            values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFile.name)
            imageFile.absolutePath.also {
                Log.v(TAG, "save file: $it")
                // Stores the absolute path of the chosen file in the data column of the new row.
                values.put("_data", it)
            }

            outputFileTaker?.file = imageFile

            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        return resolver.insert(contentUri, values)
    }

    /** 根据文件路径查询出 uri */
    private fun queryMediaImage28(resolver: ContentResolver, imagePath: String): Uri? {
        // Numbered suffixes are only needed before Q; on Q and later this always reports no match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return null

        val imageFile = File(imagePath)
        if (imageFile.canRead() && imageFile.exists()) {
            Log.v(TAG, "query: path: $imagePath exists")
            return Uri.fromFile(imageFile)
        }

        val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val cursor = resolver.query(
            contentUri,
            arrayOf(MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA),
            "${MediaStore.Images.ImageColumns.DATA} == ?",
            arrayOf(imagePath),
            null
        )

        // Only the first matching row is used, and its id is appended to the collection Uri.
        cursor?.use {
            while (it.moveToNext()) {
                val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
                val existsUri = ContentUris.withAppendedId(contentUri, id)
                Log.v(TAG, "query: path: $imagePath exists uri: $existsUri")
                return existsUri
            }
        }
        return null
    }

    /** 收集输出的 File */
    private class OutputFileTaker(
        var file: File? = null
    )
}
