package app.runtime

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * What a DisposableEffect undoes when it leaves the composition; [kind] tells the effects apart.
 * Kind 10 (a lifecycle observer added for the effect's time) removes [second] from the
 * [first] lifecycle again. Kind 9 (the navigation host leaving) ends the transitions of the
 * entries on screen: each entry of the [first] snapshot state is completed on the [second]
 * navigator (either may be null: nothing to complete).
 */
class DisposeLambda(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            9 -> (first as State<List<NavBackStackEntry>>?)?.value?.forEach { (second as ComposeNavigator?)?.onTransitionComplete(it) }
            10 -> (first as Lifecycle).removeObserver(second as LifecycleObserver)
        }
    }
}
