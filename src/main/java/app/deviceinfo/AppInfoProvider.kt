/*
 * Fills a ProfileRecord once, at construction, with app and device details. The version name goes
 * in subtitle, the version code in title and the package name in description. The Android ID goes
 * in imageUrl, and the manufacturer plus model go in link.
 */
package app.deviceinfo

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import logging.Logger2

class AppInfoProvider(context: Context, logger: Logger2) {
    val info: ProfileRecord = ProfileRecord()

    companion object {
        private val TAG: String = ProfileRecord::class.java.simpleName
    }

    init {
        info.title = ""
        info.subtitle = ""
        info.imageUrl = ""
        info.description = ""
        info.link = ""
        // If getPackageInfo throws, the Android ID and model steps are skipped and those fields
        // keep their empty presets.
        try {
            context.packageManager.let { packageManager ->
                packageManager.getPackageInfo(context.packageName, 0).let {
                    info.subtitle = it.versionName
                    info.title = "${it.versionCode}"
                    info.description = it.packageName
                }
            }
            info.imageUrl = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            info.link = "${Build.MANUFACTURER} ${Build.MODEL}"
        } catch (e: PackageManager.NameNotFoundException) {
            logger.d(TAG, "NameNotFoundException: ", e)
        }
    }
}
