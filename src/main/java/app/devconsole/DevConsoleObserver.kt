/*
 * Reacts to the developer console's live data by action code. Code 0 copies a ServerConfig into
 * the URL field and opt-in checkbox, while any other code schedules HomeActivity to launch again
 * and ends the process.
 */
package app.devconsole

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import app.settings2.ServerConfig
import com.daltetia.android.screen.home.HomeActivity
import kotlin.system.exitProcess

class DevConsoleObserver(val fragment: DevConsoleFragment, val action: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (action) {
            0 -> {
                // A null config leaves the form unchanged; a null enabled flag shows as unchecked.
                val config = it as ServerConfig?
                config?.let {
                    fragment.binding.apply {
                        baseUrlInput.setText(config.baseUrl)
                        optInCheckbox.isChecked = config.enabled ?: false
                    }
                }
            }
            else -> {
                // Without an attached activity there is no context for the restart, so nothing
                // happens.
                val activity = fragment.activity ?: return
                val intent = Intent(activity, HomeActivity::class.java)

                val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                val pendingIntent = PendingIntent.getActivity(activity, 999, intent, flags)

                // schedules HomeActivity to be launched again after the process is killed
                val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                // RTC fires at wall-clock time 2 * 1000 = 2000 ms from now, after the process
                // below has exited.
                alarmManager[AlarmManager.RTC, System.currentTimeMillis() + (2 * 1000)] = pendingIntent

                // kill the existing app
                exitProcess(0)
            }
        }
    }
}
