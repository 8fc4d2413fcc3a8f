package androidx.appcompat.widget

import android.view.View
import app.databinding.MainFeedBinding
import app.databinding.MediaPlayerBinding2
import player.MediaPlayerFragment
import player.MediaPlaylistPlayerFragment

/**
 * The player's loading view, shown on the UI thread once its minimum delay is over (the delayed
 * action posts it while loading is still wanted): 23 on the player screen, 24 on the playlist
 * player. The timer task is done, so the next loading can start another.
 */
class k_2(private val fragment: Any, private val binding: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            23 -> {
                (binding as MediaPlayerBinding2).animationView.visibility = View.VISIBLE
                (fragment as MediaPlayerFragment).loadingTimerTask = null
            }
            else -> {
                (binding as MainFeedBinding).lottieView.visibility = View.VISIBLE
                (fragment as MediaPlaylistPlayerFragment).loadingTimerTask = null
            }
        }
    }
}
