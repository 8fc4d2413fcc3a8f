package player

import android.view.View
import app.parcel.AnalyticsScreen
import com.daltetia.android.R

/**
 * The full player's card and skip buttons, as [PlayerClickListener2] 9-11 are the playlist
 * player's at the same views: 12 finishes the playback, 13 replays it, 14 shares it and any other
 * action skips to the next chapter.
 */
internal class MediaPlayerFragment2(private val fragment: MediaPlayerFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val vm = fragment.viewModel
        when (action) {
            12 -> vm.finishPlayback(AnalyticsScreen.PLAYER_FINISH, fragment.getString(R.string.finish))
            13 -> vm.replay()
            14 -> vm.onShareClicked()
            else -> vm.playNext(fragment.binding)
        }
    }
}
