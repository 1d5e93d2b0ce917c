/*
 * Posts one batch of event records to the tracking endpoint over HTTPS and returns whether the
 * server answered 200. The batch is serialized with Gson into a JSON wrapper, sent with a bearer
 * token, and the reply is parsed into HttpResponseModel for logging.
 */
package com.cynovel.statistics.net

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cynovel.statistics.utils.LogUtil
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

object HttpHelper {

    /**
     * Built once on first use; the HttpsURLConnection cast below needs an https address.
     */
    private val url by lazy {
        "https://data-center-api.example:36543/stats/v2/appevent/track"
    }

    fun upload(token: String, data: JsonArray): Boolean {
        val js = URL(url).openConnection() as HttpsURLConnection

        val response = StringBuilder()

        return try{
            val gs = Gson()
            // The batch is sent Base64-encoded in the "data" field
            val requestJson = JsonObject()
            requestJson.addProperty("data", Base64.encodeToString(gs.toJson(data).toByteArray(),Base64.DEFAULT))

            js.requestMethod = "POST"
            js.setRequestProperty("Content-Type","application/json")
            js.setRequestProperty("Authorization","Bearer $token")
            js.doInput = true
            js.doOutput = true
            js.connect()

            val os = js.outputStream
            os.write(requestJson.toString().toByteArray())
            os.flush()

            // For status 400 and above, inputStream throws, so those replies are logged by the
            // catch block and the else branch sees other non-200 codes.
            BufferedReader(InputStreamReader(js.inputStream)).use {
                while (true){
                    val line = it.readLine() ?: break
                    response.append(line)
                }
            }

            val responseModel = gs.fromJson(response.toString(), HttpResponseModel::class.java)

            if (js.responseCode == HttpURLConnection.HTTP_OK) {
                LogUtil.info("日志上传成功: ${responseModel.count}条")
                true
            } else {
                LogUtil.error("日志上传失败:$response")
                false
            }

        }catch (e: Exception){
            // Any I/O, encoding or parsing failure inside the try returns false.
            LogUtil.error("日志上传失败:${e.message}")
            LogUtil.debugLog("日志上传失败", e)
            false
        }finally {
            // Runs on every path, releasing the connection after success, failure or exception.
            js.disconnect()
        }
    }
}
