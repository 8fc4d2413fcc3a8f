/*
 * Suspend block that calls onThemeChange with Theme.SLEEPY when enable is true and Theme.NORMAL
 * otherwise; it does nothing when no callback is set.
 */
package app.home

import app.theme2.Theme
import kotlinx.coroutines.CoroutineScope

class SleepyModeCollector(
    val viewModel: MainViewModel,
    val enable: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val function = viewModel.onThemeChange
        if (function != null) {
            val f = if (enable) Theme.SLEEPY else Theme.NORMAL
            function(f)
        }
    }
}
