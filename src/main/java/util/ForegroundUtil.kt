package util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/** Whether the app is in front of the user, as download requests ask when they are sent. */
object ForegroundUtil {

    /** True while this app's process runs at foreground importance (a screen of it is shown). */
    @JvmStatic
    fun isForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.runningAppProcesses?.any {
            it.pid == Process.myPid() && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } == true
    }
}
