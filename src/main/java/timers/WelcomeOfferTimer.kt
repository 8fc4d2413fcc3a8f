package timers

import android.os.CountDownTimer
import android.view.View
import app.subscription.tiered.TieredSubscriptionFragment

/**
 * Counts down the [millisLeft] the paywall's welcome offer still runs; when it runs out, the offer
 * block of [fragment] is hidden. [timeLeft] is what is left at the last tick.
 */
class WelcomeOfferTimer(millisLeft: Long, private val fragment: TieredSubscriptionFragment) :
    CountDownTimer(millisLeft, 1000L) {
    var timeLeft: Long = millisLeft

    override fun onTick(millisUntilFinished: Long) {
        timeLeft = millisUntilFinished
    }

    override fun onFinish() {
        timeLeft = 0L
        if (fragment.view != null) fragment.binding.container.visibility = View.GONE
    }
}
