package app.runtime

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * What a DisposableEffect undoes when it leaves the composition; [kind] tells the effects apart.
 * Kind 10 (a lifecycle observer added for the effect's time) removes [second] from the
 * [first] lifecycle again.
 */
class DisposeLambda(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            10 -> (first as Lifecycle).removeObserver(second as LifecycleObserver)
        }
    }
}
