package ui

import android.app.Activity
import androidx.core.view.WindowCompat

/** Screen helpers for the home activity. */
object ScreenUtils {
    enum class DeviceType {
        PHONE,
        TABLET,
    }

    /** A tablet is a screen at least 600dp wide on its shorter side. */
    fun getDeviceType(activity: Activity) =
        if (activity.resources.configuration.smallestScreenWidthDp >= 600) DeviceType.TABLET else DeviceType.PHONE

    /** The content is laid out inside the system bars (the activity keeps the stable layout flag). */
    fun applyWindowSettings(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
    }
}
