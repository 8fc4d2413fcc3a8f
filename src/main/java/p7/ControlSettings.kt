package p7

import android.content.res.Resources
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView

/**
 * Stands for the settings popup state of media3-ui's PlayerControlView (private there): [b0] the
 * settings window, [V0] the player (media3 Player), [T] the main settings list's sub texts, [U] the
 * playback speed list, [W] the audio track list, [q0] the settings button the window drops from.
 */
class ControlSettings(
    @JvmField val resources: Resources,
    @JvmField val b0: PopupWindow,
    private val settingsView: RecyclerView,
    @JvmField val T: SubTexts,
    @JvmField val U: RecyclerView.Adapter<*>?,
    @JvmField val W: RecyclerView.Adapter<*>?
) {
    @JvmField var q0: View? = null
    @JvmField var V0: Any? = null

    /** Shows [adapter]'s list in the settings window, dropped from [anchor]. */
    fun e(adapter: RecyclerView.Adapter<*>?, anchor: View) {
        settingsView.adapter = adapter
        b0.dismiss()
        b0.showAsDropDown(anchor)
    }

    /** The sub text shown under each main settings row, by position. */
    class SubTexts(@JvmField val b: Array<String?>)
}
