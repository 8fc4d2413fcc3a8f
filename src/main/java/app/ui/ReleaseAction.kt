package app.ui

import androidx.compose.runtime.DisposableEffectResult
import id.PermissionState

/**
 * What a permission request effect undoes when it leaves the composition (kind 11): the
 * [state]'s request launcher is dropped, so no request starts from a composable that is gone.
 */
class ReleaseAction(val state: PermissionState, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            11 -> state.launcher = null
        }
    }
}
