/*
 * Runs BottomNavigationTabsUpdater with the given tab pair each time the activity reaches STARTED
 * and cancels it when the activity drops below STARTED. invoke suspends until the lifecycle is
 * destroyed.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.home.PlanType as HomeTab
import com.daltetia.android.screen.home.HomeActivity
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope

class LifecycleTabsCollector(
    private val activity: HomeActivity,
    private val pair: Pair<List<HomeTab>, *>,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            BottomNavigationTabsUpdater(
                activity = activity,
                tabsPair = pair,
            ),
        )
    }

}
