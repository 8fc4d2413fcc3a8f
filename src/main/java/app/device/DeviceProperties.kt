package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

/**
 * Facts about this install and device that requests, analytics and the device registration send.
 * Some callers know the same facts under older names ([title], [imageUrl], [buildTargetVersion]).
 */
class DeviceProperties(private val context: Context) {

    /** The app's package name (store links use it). */
    val applicationId: String get() = context.packageName

    /** Android's id for this device and app signing key. */
    val deviceId: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /** The app's version name, sent as `client-version`. */
    val clientVersion: String
        get() = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

    /** The app's version code as text, sent as `client-build`. */
    val clientBuild: String
        get() = try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

    /** The version name the device registration sends. */
    val appVersion: String get() = clientVersion

    /** The version code, which the update check compares with the required one. */
    val title: String get() = clientBuild

    /** The version code as text, under the name the onboarding splash's version check reads. */
    val version: String get() = clientBuild

    /** The device maker, sent as the device's manufacturer. */
    val imageUrl: String get() = Build.MANUFACTURER

    /** The device model, sent as `device_model`. */
    val buildTargetVersion: String get() = Build.MODEL
}
