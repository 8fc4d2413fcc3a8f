package s7

import androidx.compose.runtime.DisposableEffectResult

/**
 * The end of the navigation host's lifecycle-owner effect: the controller keeps observing the
 * owner it was given, so nothing is undone when the effect leaves.
 */
class OwnerDisposeResult : DisposableEffectResult {
    override fun dispose() = Unit
}
