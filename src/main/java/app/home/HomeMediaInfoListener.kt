/*
 * Media player info listener that hides a placeholder once video starts drawing; kind 0 treats
 * target as a HomeActivity and hides its splashPlaceholder, any other kind treats it as a
 * SplashScreenFragment and hides its icon.
 */
package app.home

import android.media.MediaPlayer
import android.view.View
import databinding.ActivityHomeBinding as ActivityMainBinding
import app.databinding.VideoCardBinding2
import app.splash.SplashScreenFragment
import com.daltetia.android.screen.home.HomeActivity

class HomeMediaInfoListener(val target: Any, val kind: Int) : MediaPlayer.OnInfoListener {
    override fun onInfo(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
        when(kind) {
            0 -> {
                val homeActivity = target as HomeActivity
                // MEDIA_INFO_VIDEO_RENDERING_START reports the first rendered video frame; any
                // other info code changes nothing.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    (homeActivity.binding as ActivityMainBinding).splashPlaceholder.visibility = View.GONE
                }
            }
            else -> {
                val splashScreenFragment = target as SplashScreenFragment
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    (splashScreenFragment.getBinding() as VideoCardBinding2).icon.visibility = View.GONE
                }
                // Both branches return true, reporting every info code as handled.
                return true
            }
        }
        return true
    }
}
