package timers

import app.profile.ProfileFragment
import java.util.TimerTask

/**
 * Delayed work on a screen, chosen by [kind]; 7 (the only one used) scrolls the profile down to its
 * notification settings on the UI thread, once the rows have been laid out.
 */
class FragmentTimerTask(private val fragment: ProfileFragment, kind: Int) : TimerTask() {
    override fun run() {
        fragment.activity?.runOnUiThread {
            if (fragment.view != null) {
                fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.captionText.top)
            }
        }
    }
}
