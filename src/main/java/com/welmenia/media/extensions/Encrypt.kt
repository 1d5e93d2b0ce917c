/*
 * Hashing, Base64 and signing-certificate helpers: strings and files are digested to lowercase hex
 * MD5, text is Base64 coded to and from strings, and the app's first signing certificate
 * fingerprint is read in MD5, SHA-1 or SHA-256 form. getEncryptCode builds on md5 by appending a
 * fixed constant before hashing, and the @JvmName wrappers give Java callers plain static
 * functions.
 */
package com.welmenia.media.extensions

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

private const val KEY_ANTI_BRUSH_SECRET = "ANTI_BRUSH_SECRET_PLACEHOLDER"

/**
 * Lowercase hex, since bytes2HexString is told not to use upper case; the bytes are the UTF-8
 * encoding of the string.
 */
fun String.md5(): String =
    ConvertUtils.bytes2HexString(EncryptUtils.encryptMD5(this.toByteArray()), false)

/**
 * The JvmName keeps this from clashing on the JVM with the extension above, which also compiles to
 * a static md5(String).
 */
@JvmName("md5Of")
fun md5(text: String): String = text.md5()

/**
 * Null and empty input both give an empty string instead of reaching the encoder.
 */
fun String?.base64Encode(): String =
    if (this.isNullOrEmpty()) "" else EncodeUtils.base64Encode2String(this.toByteArray())

fun String?.base64Decode(): String =
    if (this.isNullOrEmpty()) "" else String(EncodeUtils.base64Decode(this.toByteArray()))

fun String.hash(): String {
    return try {
        // MD5 Hash
        MessageDigest
            .getInstance("MD5")
            .run {
                update(this@hash.toByteArray())
                // Each byte becomes two hex digits, e.g. 0x0A gives "0A"; the lowercase below
                // makes the result match md5().
                digest().fold("", { str, it -> str + "%02X".format(it) })
            }
            .lowercase(Locale.ROOT)
    } catch (e: NoSuchAlgorithmException) {
        // The fallback is the decimal String.hashCode, so its format differs from the 32-digit hex
        // digest.
        this.hashCode().toString()
    }
}

fun File.hash(): String? {
    try {
        DigestInputStream(FileInputStream(this), MessageDigest.getInstance("MD5")).use {
            val buffer = ByteArray(256 * 1024)
            while (it.read(buffer) > 0); // 读取文件更新摘要
            return it.messageDigest.digest()?.fold("", { str, it -> str + "%02X".format(it) })
                ?.lowercase(Locale.ROOT)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        // Any read failure, including a missing file, gives null.
        return null
    }
}

/**
 * Only the first signature counts, and none gives an empty string; e.g. "AB:CD" becomes "abcd", or
 * "ab:cd" when dropColon is false.
 */
fun Context.getAppMD5(dropColon: Boolean = true): String {
    val signature = AppUtils.getAppSignaturesMD5().getOrNull(0)
    return if (dropColon) {
        signature?.replace(":", "")?.lowercase(Locale.ROOT) ?: ""
    } else {
        signature?.lowercase(Locale.ROOT) ?: ""
    }
}

fun Context.getAppSHA1(dropColon: Boolean = true): String {
    val signature = AppUtils.getAppSignaturesSHA1().getOrNull(0)
    return if (dropColon) {
        signature?.replace(":", "")?.lowercase(Locale.ROOT) ?: ""
    } else {
        signature?.lowercase(Locale.ROOT) ?: ""
    }
}

fun Context.getAppSHA256(dropColon: Boolean = true): String {
    val signature = AppUtils.getAppSignaturesSHA256().getOrNull(0)
    return if (dropColon) {
        signature?.replace(":", "")?.lowercase(Locale.ROOT) ?: ""
    } else {
        signature?.lowercase(Locale.ROOT) ?: ""
    }
}

/**
 * The same input always yields the same code, because the appended constant never changes.
 */
fun String.getEncryptCode(): String = (this + KEY_ANTI_BRUSH_SECRET).md5()

@JvmName("getEncryptCodeOf")
fun getEncryptCode(text: String): String = text.getEncryptCode()
