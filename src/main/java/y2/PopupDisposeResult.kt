package y2

import androidx.compose.runtime.DisposableEffectResult

/**
 * The end of the popup's position effect: the position provider was only handed to the popup and
 * its position updated, so nothing is undone when the effect leaves.
 */
class PopupDisposeResult : DisposableEffectResult {
    override fun dispose() = Unit
}
