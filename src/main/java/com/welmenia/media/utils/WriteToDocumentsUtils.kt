/*
 * Copies a local file into the shared Documents collection through MediaStore and returns the new
 * content Uri, or null when a step fails. The public copyToDocuments checks the source. The
 * private overload then inserts a row, opens an output stream on it, copies the bytes and calls
 * finishPending. From Q on, the row is created pending and released afterwards. Before Q, a free
 * path under public Documents is found with queryMediaImage28 and handed back through
 * OutputFileTaker.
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
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object WriteToDocumentsUtils {

    private const val TAG = "WriteToDocuments"

    /**
     * Public Documents directory name, used as the RELATIVE_PATH root from Q on and as the public
     * external directory before Q.
     */
    private val DOCUMENTS_DIR = Environment.DIRECTORY_DOCUMENTS

    /**
     * Keeps the source file name unless fileName is given; folder adds a subdirectory under
     * Documents.
     */
    fun copyToDocuments(
        context: Context,
        file: File,
        fileName: String? = null,
        folder: String? = null
    ): Uri? {
        // When the file is missing or unreadable, the lambda logs and returns null from
        // copyToDocuments itself, so check never reaches its throw.
        check(file.canRead() && file.exists()) {
            val msg = "check: read file error: $this"
            Log.w(TAG, msg)
            return null
        }
        return FileInputStream(file).use {
            copyToDocuments(
                context,
                it,
                fileName ?: file.name,
                folder
            )
        }
    }

    /**
     * A failed insert or an unopenable output stream yields null before any byte is written.
     */
    private fun copyToDocuments(
        context: Context,
        inputStream: InputStream,
        fileName: String,
        folder: String? = null
    ): Uri? {
        val resolver = context.contentResolver
        val outputFileTaker = OutputFileTaker()
        val uri = insertMediaFile(resolver, fileName, folder, outputFileTaker)
        if (uri == null) {
            Log.w(TAG, "insert: error: uri == null")
            return null
        }

        val outputStream = outputStream(uri, resolver)
        if (outputStream == null) return null
        outputStream.use {
            inputStream.use {
                inputStream.copyTo(outputStream)
                // Called only after copyTo has returned, so from Q on the row stays pending for
                // the whole copy.
                finishPending(uri, context, resolver, outputFileTaker.file)
            }
        }
        return uri
    }

    /**
     * A FileNotFoundException becomes null; any other exception reaches the caller.
     */
    private fun outputStream(uri: Uri, contentResolver: ContentResolver): OutputStream? {
        return try {
            contentResolver.openOutputStream(uri)
        } catch (ex: FileNotFoundException) {
            Log.e(TAG, "save: open stream error: $ex")
            null
        }
    }

    /**
     * Before Q, SIZE is written only when insertMediaFile recorded the chosen File, and a scanner
     * broadcast asks the system to index the Uri. From Q on, clearing IS_PENDING ends the
     * exclusive access set at insert.
     */
    private fun finishPending(
        uri: Uri,
        context: Context,
        resolver: ContentResolver,
        outputFile: File?
    ) {
        val updateValues = ContentValues()
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                if (outputFile != null) {
                    updateValues.put(MediaStore.Files.FileColumns.SIZE, outputFile.length())
                }
                resolver.update(uri, updateValues, null, null)
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        uri
                    )
                )
            }
            else -> {
                updateValues.put(MediaStore.Files.FileColumns.IS_PENDING, 0)
                resolver.update(uri, updateValues, null, null)
            }
        }
    }

    /**
     * Matches suffixes case-sensitively and the first match wins, so "Notes.PDF" or an unknown
     * suffix becomes application/octet-stream.
     */
    private fun getDocumentMimeType(fileName: String): String {
        return when {
            fileName.endsWith(".pdf") -> "application/pdf"
            fileName.endsWith(".txt") -> "text/plain"
            fileName.endsWith(".doc") -> "application/msword"
            fileName.endsWith(".docx") -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            fileName.endsWith(".xls") -> "application/vnd.ms-excel"
            fileName.endsWith(".xlsx") -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            fileName.endsWith(".ppt") -> "application/vnd.ms-powerpoint"
            fileName.endsWith(".pptx") -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            fileName.endsWith(".csv") -> "text/csv"
            fileName.endsWith(".xml") -> "application/xml"
            fileName.endsWith(".json") -> "application/json"
            fileName.endsWith(".html") || fileName.endsWith(".htm") -> "text/html"
            fileName.endsWith(".md") -> "text/markdown"
            else -> "application/octet-stream"
        }
    }

    private fun insertMediaFile(
        contentResolver: ContentResolver,
        fileName: String,
        folder: String?,
        outputFileTaker: OutputFileTaker? = null
    ): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Files.FileColumns.MIME_TYPE, getDocumentMimeType(fileName))
        // The date columns hold seconds; for example, 5500 ms becomes 5.
        val time = System.currentTimeMillis() / 1000
        values.put(MediaStore.Files.FileColumns.DATE_ADDED, time)
        values.put(MediaStore.Files.FileColumns.DATE_MODIFIED, time)

        val imageUri: Uri
        var fileDir: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Folder "reports" gives Documents/reports; without a folder the file goes straight
            // into Documents.
            val relativeLocation =
                if (folder != null) "$DOCUMENTS_DIR/$folder" else DOCUMENTS_DIR
            values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, relativeLocation)
            // 通过将 IS_PENDING 设置为 1 来提供对文件的独占访问权限
            values.put(MediaStore.Files.FileColumns.IS_PENDING, 1)
            imageUri = MediaStore.Files.getContentUri("external_primary")
        } else {
            // Before Q the path is built by hand, so its directories must exist before the row is
            // inserted.
            var picDir =
                Environment.getExternalStoragePublicDirectory(DOCUMENTS_DIR)
            if (folder != null) {
                picDir = File(picDir, folder)
            }
            if (!picDir.exists()) {
                if (!picDir.mkdirs()) {
                    Log.e(TAG, "save: error: can't create Pictures directory")
                    return null
                }
            }

            fileDir = File(picDir, fileName)
            val filename = fileDir.nameWithoutExtension
            val extension = fileDir.extension
            var path = fileDir.absolutePath
            var id: Uri? = queryMediaImage28(contentResolver, path)
            var i = 1
            // Tries numbered names until neither a file nor a row matches: report.pdf taken, then
            // report(1).pdf, then report(2).pdf.
            while (id != null) {
                fileDir = File(picDir, "$filename($i).$extension")
                path = fileDir.absolutePath
                id = queryMediaImage28(contentResolver, path)
                i++
            }
            values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileDir.name)
            val path2 = fileDir.absolutePath
            Log.v(TAG, "save file: $path2")
            values.put(MediaStore.Files.FileColumns.DATA, path2)
            // Lets finishPending read the final file's size; this is left unset from Q on.
            outputFileTaker?.file = fileDir
            imageUri = MediaStore.Files.getContentUri("external")
        }

        return contentResolver.insert(imageUri, values)
    }

    /**
     * 根据文件路径查询媒体库(API <= 28 时使用)
     * @param path 文件路径
     * @return 返回查询到的Uri, 返回null则意味着文件不存在(还未被添加到媒体库)
     */
    private fun queryMediaImage28(contentResolver: ContentResolver, path: String): Uri? {
        // Always null from Q on. A readable file already on disk counts as taken even without a
        // row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return null
        val file = File(path)
        if (file.canRead() && file.exists()) {
            Log.v(TAG, "query: path: $path exists")
            return Uri.fromFile(file)
        }

        var imageUri: Uri? = null
        val uri = MediaStore.Files.getContentUri("external")
        contentResolver.query(
            uri,
            arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA),
            "${MediaStore.Files.FileColumns.DATA} == ?",
            arrayOf(file.absolutePath),
            null
        )?.use {
            // Only the first matching row is used; its _ID is appended to the external files Uri.
            if (it.moveToNext()) {
                // 只有id列与数据行匹配(数据行 = path)
                val idColumns = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                // 从游标中获取id列(第一行)的值以获得对应项目的URI
                val id = it.getLong(idColumns)
                imageUri = ContentUris.withAppendedId(uri, id)
                Log.v(
                    TAG,
                    "query: path: ${file.absolutePath} exists uri: $imageUri"
                )
            }
        }
        return imageUri
    }

    private class OutputFileTaker(
        var file: File? = null
    )

    /**
     * True when the Uri opens for reading, and the stream is closed at once. A null stream or an
     * IOException, which includes FileNotFoundException, gives false. Other exception types are
     * not caught.
     */
    fun isExits(context: Context, uri: Uri): Boolean {
        try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            if (inputStream != null) {
                inputStream.close()
                return true
            }
        } catch (_: IOException) {
            // 文件不存在
        }
        return false
    }
}
