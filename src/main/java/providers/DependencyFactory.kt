/*
 * Builds a new object on each get() call, chosen by index, from two other factories whose outputs
 * it casts to the constructor's argument types. Indexes 0 to 4 each pick a use case, updater or
 * view model. Any other index gives an EventViewModel with a fresh SingleLiveEvent.
 */
package providers

import app.di.Factory
import app.di.Provider
import app.home3.CurrentStreakVisibleUseCase
import app.home3.MoodCheckInVisibleUseCase
import app.course2.CourseSessionTextViewModel
import app.intercom.IntercomUserUpdater
import app.plan.SessionUseCase
import app.review2.InAppReviewRandomUseCase
import app.base.SingleLiveEvent
import app.store.AppPreferences
import app.features.FeatureFlags
import com.daltetia.android.base.MCApplication
import logging.Logger2
import viewmodel.EventViewModel
import app.di.Factory as ValueProvider
import ui.Analytics2

class DependencyFactory(first: Factory<*>, second: Factory<*>, val index: Int) : Provider<Any> {
    private val first: ValueProvider<*>
    private val second: ValueProvider<*>

    init {
        this.first = first
        this.second = second
    }

    /**
     * Nothing is kept between calls: each call runs first.get() and second.get() again, and a
     * factory that supplies the wrong type fails with ClassCastException at the cast.
     */
    override fun get(): Any {
        return when (index) {
            4 -> CourseSessionTextViewModel(
                first.get() as Logger2,
                second.get() as Analytics2
            )
            3 -> MoodCheckInVisibleUseCase(
                first.get() as AppPreferences, second.get() as SessionUseCase
            )
            2 -> CurrentStreakVisibleUseCase(
                first.get() as AppPreferences, second.get() as SessionUseCase
            )
            1 -> InAppReviewRandomUseCase(
                first.get() as AppPreferences, second.get() as FeatureFlags
            )
            0 -> IntercomUserUpdater(
                first.get() as MCApplication, second.get() as Boolean
            )
            else -> EventViewModel(
                first.get() as Logger2,
                second.get() as Analytics2
            ).apply {
                // Set after construction, so each EventViewModel gets its own event holder.
                this.singleEvent = SingleLiveEvent()
            }
        }
    }
}
