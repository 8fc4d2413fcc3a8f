package app.window

import android.app.Activity
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import host.WindowHost
import host.WindowHostLayout

internal object ScrimUtils {

    /** Black scrim color with 30% alpha. **/
    val scrimColor = Color(red = 0f, green = 0f, blue = 0f, alpha = 0.3f)

    /**
     * Returns a color transformation to apply a scrim color.
     */
    val scrimColorTransform = ScrimColorTransform

    /** Returns a remembered [ViewWindowHolder] that caches the underlying [Window]. */
    @Composable
    fun rememberViewWindowHolder(): ViewWindowHolder {
        val view = LocalView.current
        val viewParent = view.parent

        // Prefer the window held by the parent view; otherwise unwrap the view's context
        // until an Activity is found and use its window.
        val viewParentWindow = ((viewParent as? WindowHost) as WindowHostLayout?)?.window
        val window = viewParentWindow ?: run {
            var context = view.context
            // Stops at the first Activity, or at a context that is not a wrapper. In that case the
            // window is null.
            while (context !is Activity && context is ContextWrapper) {
                context = (context as ContextWrapper).baseContext
            }
            (context as? Activity)?.window
        }

        // Keyed on both view and window. The same holder survives recomposition until either
        // changes.
        return remember(view, window) { ViewWindowHolder(view, window) }
    }
}
