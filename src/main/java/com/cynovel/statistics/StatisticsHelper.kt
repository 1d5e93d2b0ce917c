/*
 * Caches analytics events in a Room table and uploads them in batches over HTTP. init stores the
 * application, config and common parameters, validates them and queues a forced upload. record
 * validates again, tracks app start and exit times, then queues a save and an upload. Saving and
 * uploading both run as runnables on one background HandlerThread, so they execute one at a time,
 * in the order they were posted, against the same lazily built database.
 */
package com.cynovel.statistics

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.cynovel.statistics.db.RecordDb
import com.cynovel.statistics.db.RecordModel
import com.cynovel.statistics.models.BaseParam
import com.cynovel.statistics.models.CommonDynamicParam
import com.cynovel.statistics.models.CommonStaticParam
import com.cynovel.statistics.models.InitConfig
import com.cynovel.statistics.models.InitParam
import com.cynovel.statistics.models.STAppExitParam
import com.cynovel.statistics.models.STAppStartParam
import com.cynovel.statistics.net.HttpHelper
import com.cynovel.statistics.utils.LogUtil

internal object StatisticsHelper {

    lateinit var application: Application
    private lateinit var initConfig: InitConfig
    private lateinit var commonStaticParam: CommonStaticParam
    /**
     * Set when the object loads and reset on each STAppStartParam; an exit event measures its
     * duration from this value.
     */
    private var appStartTime = System.currentTimeMillis()

    /**
     * Built on first use; it needs application, which init assigns before any runnable is posted.
     */
    private val db by lazy {
        Room.databaseBuilder(application, RecordDb::class.java, "RecordDb").build()
    }
    /**
     * A single looper thread runs DB writes and uploads in turn, so a save posted before an upload
     * is stored before that upload reads the table.
     */
    private val handler by lazy { Handler(handlerThread.looper) }
    private val handlerThread by lazy { HandlerThread("StatisticsCore").apply { start() } }

    //达到20条才上传，每次最多上传100条
    private const val MAX_UPLOAD_COUNT = 100
    /**
     * Non-forced uploads wait until at least this many records are cached.
     */
    private const val MIN_UPLOAD_COUNT = 20

    fun init(app: Application, initConfig: InitConfig, param: InitParam){
        application = app
        this.initConfig = initConfig
        commonStaticParam = CommonStaticParam(initConfig, param)
        // Runs after the fields are assigned, so a failed check still leaves them set, and every
        // later call fails the same check again.
        checkInit()
        LogUtil.debugLog("common param", commonStaticParam)
        LogUtil.info("SDKInit Success")
        // Forced, and it clears the table even if the request fails, so records cached by earlier
        // runs are sent at most once.
        upload(true, true)
    }

    fun <T: BaseParam> record(param: T){
        checkInit()
        handleParam(param)
    }

    private fun <T: BaseParam> handleParam(param: T){
        // Only params whose limit() returns "valid" are accepted; anything else throws
        // ERROR_PARAM.
        if(param.limit() != "valid")
            throw STException(STException.ERROR_PARAM, "参数错误，不能自行继承BaseParam进行数据写入")

        if(param is STAppStartParam) {
            appStartTime = System.currentTimeMillis()
        }else if(param is STAppExitParam) {
            param.startTime = appStartTime
            // Duration in whole seconds; for example, an exit 90,500 ms after the start gives 90.
            param.timeLength = (System.currentTimeMillis() - appStartTime) / 1000
        }

        saveToDB(param)

        // Non-immediate events are uploaded only once the cache reaches MIN_UPLOAD_COUNT.
        upload(param.immediate, false)
    }

    private fun <T: BaseParam> saveToDB(param: T) {
        handler.post(SaveDBRunnable(param))
    }

    private fun upload(force: Boolean, deleteWhenFailed: Boolean) {
        handler.post(UploadRunnable(force, deleteWhenFailed))
    }

    private fun checkInit(){
        if(!this::application.isInitialized || !this::commonStaticParam.isInitialized || !this::initConfig.isInitialized)
            throw STException(STException.ERROR_INIT, "必须先调用SDKInit初始化SDK")
        if(initConfig.accessToken.isEmpty()) throw STException(STException.ERROR_TOKEN, "accessToken不能为空")
        if(initConfig.areaId.isEmpty()) throw STException(STException.ERROR_AREA_ID, "areaId不能为空")
        if(commonStaticParam.appVersion.isEmpty()) throw STException(STException.ERROR_APP_VERSION, "appVersion不能为空")
    }

    private class SaveDBRunnable<T: BaseParam>(private val param: T): Runnable{
        override fun run() {
            try {
                val gson = Gson()
                val json = gson.toJsonTree(param).asJsonObject
                // The common static fields are merged into the event JSON, then the dynamic ones.
                // JsonObject.add replaces an existing key, so when names clash the source added
                // later wins.
                gson.toJsonTree(commonStaticParam).asJsonObject.asMap().forEach { iten ->
                    json.add(iten.key, iten.value)
                }
                gson.toJsonTree(CommonDynamicParam(param)).asJsonObject.asMap()
                    .forEach { iten ->
                        json.add(iten.key, iten.value)
                    }
                val content = json.toString()
                db.recordDao().inset(RecordModel(0, content))
                LogUtil.info("${param.generateName()}日志写入成功: ${content}")
            }catch (e: Exception){
                // Failures are logged and swallowed, so the event is dropped and not retried.
                LogUtil.info("${param.generateName()}日志写入失败: ${e.message}")
                LogUtil.debugLog("缓存埋点日志失败", e)
            }
        }
    }

    private class UploadRunnable(private val force: Boolean, private val deleteWhenFailed: Boolean): Runnable{
        override fun run() {
            try {
                val list = if(force) {
                    db.recordDao().getAll()
                } else {
                    if (db.recordDao().count() >= MIN_UPLOAD_COUNT) {
                        db.recordDao().getAll()
                    } else null
                }

                if (!list.isNullOrEmpty()) {
                    // For example, with 130 cached records the first 100 are sent, and after the
                    // delete the other 30 are stored again as new rows.
                    val sub = if(list.size > MAX_UPLOAD_COUNT) list.subList(0, MAX_UPLOAD_COUNT) else list
                    val jsonArray = JsonArray()
                    sub.forEach { model ->
                        val item = JsonParser.parseString(model.content)
                        jsonArray.add(item)
                    }
                    // deleteAll clears every cached record, and any beyond the 100 sent are stored
                    // again; on failure without deleteWhenFailed the records stay for the next try.
                    if (HttpHelper.upload(initConfig.accessToken, jsonArray) || deleteWhenFailed) {
                        db.recordDao().deleteAll()
                        list.drop(sub.size).forEach { model ->
                            db.recordDao().inset(RecordModel(0, model.content))
                        }
                    }
                }
            }catch (e: Exception){
                // Errors end only this run and are never passed back to the caller.
                LogUtil.info("日志上传失败: ${e.message}")
                LogUtil.debugLog("上传埋点日志失败", e)
            }
        }
    }
}
