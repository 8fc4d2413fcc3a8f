/*
 * Click handler whose behaviour is chosen by the integer action given at construction, sending
 * taps on the playlist player screen to the fragment's media engine and to its
 * MediaPlayerViewModel. The seek and skip actions move playback through the engine, then clear the
 * sleep-timer flag, show the controls marked as seek-driven and record an analytics event, in that
 * order. The other actions bring back the controls, pass a Resume event to the view model's master
 * listener, replay from the start or open the rating flow.
 */
package player

import app.splash.ContentDelegate as Resume
import app.parcel.AnalyticsScreen
import android.view.View
import com.daltetia.android.R
import logging.Logger2

internal class PlayerClickListener2(private val fragment: MediaPlaylistPlayerFragment, private val action:Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // The cast runs before the branch, so a view model of any other type makes every action
        // throw ClassCastException.
        val vm = fragment.viewModel as MediaPlayerViewModel
        when(action){
            0 ->{
                (fragment.logger as Logger2).log("MediaPlaylistPlayerFragment", "tap check - tapToHideAreaFullscreen clicked")
                // Only this branch passes viaSeek = false; every seek and skip branch passes true.
                vm.showControls(animate = false, viaSeek = false)
            }
            1 ->vm.processRatingUI(AnalyticsScreen.PLAYER_CLOSE, null)
            // With no engine the seek is skipped, but the timer flag, the controls and the
            // tracking still run.
            2 ->{ fragment.mediaPlayerEngine?.seekBack()
                vm.sleepTimerActiveLiveData.value = false
                vm.showControls(animate = false, viaSeek = true)
                vm.trackPlayerEvent(AnalyticsScreen.PLAYER_SKIP_BACK_15, null)}
            3 ->{val mediaPlayerEngine = fragment.mediaPlayerEngine
                if (mediaPlayerEngine != null) {
                    (mediaPlayerEngine.logger as Logger2).log("MediaPlayerEngine", "SEEK - seekForward")
                    // Unlike action 2, this goes straight to the engine's player after logging; a
                    // null engine or a null player skips only the seek.
                    mediaPlayerEngine.player?.seekForward()
                }
                vm.sleepTimerActiveLiveData.value = false
                vm.showControls(animate = false, viaSeek = true)
                vm.trackPlayerEvent(AnalyticsScreen.PLAYER_SKIP_FWD_15, null)}
            4 ->{ fragment.mediaPlayerEngine?.seekToPreviousMediaItem()
                vm.sleepTimerActiveLiveData.value = false
                vm.showControls(animate = false, viaSeek = true)
                vm.trackPlayerEvent(AnalyticsScreen.PLAYLIST_SKIP_BACK, null)}
            5 ->{
                    fragment.mediaPlayerEngine?.seekToNextMediaItem()
                    vm.sleepTimerActiveLiveData.value = false
                    vm.showControls(animate = false, viaSeek = true)
                    vm.trackPlayerEvent(AnalyticsScreen.PLAYLIST_SKIP_FWD, null)}
            6 ->{
                vm.showControls(animate = false, viaSeek = true)
                (vm.masterCommListener as PlaylistPlayerCallbacks?)?.onEvent(Resume(vm, 1))}
            7 ->{
                vm.showControls(animate = false, viaSeek = true)
                (vm.masterCommListener as PlaylistPlayerCallbacks?)?.onEvent(Resume(vm, 1))}
            8 ->{
                vm.showControls(animate = false, viaSeek = true)
                (vm.masterCommListener as PlaylistPlayerCallbacks?)?.onPlayerEvent(Resume(vm, 1))}
            9 -> vm.replayFromStart()
            // Passes the formatted finish string where action 1 passes null.
            10 ->vm.processRatingUI(AnalyticsScreen.PLAYER_FINISH,vm.stringResources.getFormattedString(arrayOf(), R.string.finish))
            else -> {
                val mediaPlayerEngine = fragment.mediaPlayerEngine
                mediaPlayerEngine?.seekToNextMediaItem()
                vm.sleepTimerActiveLiveData.value = false
                vm.showControls(animate = false, viaSeek = true)
                vm.trackPlayerEvent(AnalyticsScreen.PLAYLIST_SKIP_FWD, null)
            }
        }
    }
}
