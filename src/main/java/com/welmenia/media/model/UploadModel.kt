/*
 * Describes an uploaded media file and turns its type code into a numeric type string and display
 * dimensions. type, realWidth and realHeight all branch on dataType?.code. A null dataType or an
 * unrecognized code gives an empty type and sizes of 0.
 */
package com.welmenia.media.model

data class UploadModel(val createTime:String?,
                       val createUser:String?,
                       val updateTime:String?,
                       val updateUser:String?,
                       val dataType: Type?,
                       val duration:String?,
                       val filename:String?,
                       val folderId:String?,
                       val folderName:String?,
                       val length:String?,
                       val size:String?,
                       val height: Integer?,
                       val width: Integer?,
                       val shotHeight: Integer?,
                       val shotWidth: Integer?,
                       val shotImageUrl:String?,
                       val url:String){
    data class Type(val code:String, //类型，如 IMAGE、VIDEO
    val desc:String)

    /**
     * "IMAGE" maps to "1" and "VIDEO" maps to "2". The match is case-sensitive, so "image" gives
     * "".
     */
    val type: String
        get() {
            return when (dataType?.code) {
                "IMAGE" -> "1"
                "VIDEO" -> "2"
                else -> ""
            }
        }


    /**
     * Images report width and videos report the cover size in shotWidth. For example, a VIDEO with
     * width 1920 and shotWidth 640 gives 640, and a missing value gives 0.
     */
    val realWidth: Int
        get() {
            return when (dataType?.code) {
                "IMAGE" -> width?.toInt() ?: 0
                "VIDEO" -> shotWidth?.toInt() ?: 0
                else -> 0
            }
        }

    /**
     * Follows the same rule as realWidth, using height and shotHeight.
     */
    val realHeight: Int
        get() {
            return when (dataType?.code) {
                "IMAGE" -> height?.toInt() ?: 0
                "VIDEO" -> shotHeight?.toInt() ?: 0
                else -> 0
            }
        }
}
