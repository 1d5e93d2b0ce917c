// Stand-in for JCore: reads the app key from the manifest meta-data.
package cn.jpush.android.helper

import android.content.Context
import android.content.pm.PackageManager

object JCoreHelper {
    @JvmStatic
    fun getAppKey(context: Context): String? = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString("JPUSH_APPKEY")
}
