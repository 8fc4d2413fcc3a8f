package app.feed4

import android.os.CountDownTimer

/**
 * Counts down the [millis] left of a free-access period, once a second, showing what is left on
 * [holder]'s expiry counter at each tick; at the end it shows zero.
 */
class ExpiryCountDownTimer(millis: Long, private val holder: DownloadViewHolder) : CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        holder.showExpiryCountdown(millisUntilFinished)
    }

    override fun onFinish() {
        holder.showExpiryCountdown(0L)
    }
}
