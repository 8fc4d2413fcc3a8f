/*
 * Holds the state of the preferred-content screen. It has a fixed list of options, each mapping a
 * label to one or more content types. On setup it pre-checks options that match the master's
 * stored content types and publishes the options together with a flag saying whether the master
 * has a next screen. `canContinue` is republished after every change, so the continue button is
 * enabled exactly when something is checked.
 */
package onboarding.content

import ui.Analytics2 as Analytics
import androidx.appcompat.widget.u3_2
import androidx.lifecycle.LiveData as m0_2
import androidx.lifecycle.o0
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import logging.Logger2 as Logger
import app.navigation.Navigator as DeepLinkType
import app.parcel.ScreenType
import app.wrap.StringResources
import app.filter.TagFilter
import workflow.WorkflowViewModel

class PreferredContentViewModel(logger: Logger, analytics: Analytics, stringResources: StringResources) :
    WorkflowViewModel(logger, analytics) {

    @JvmField
    val selectionsMutable = o0<Pair<Boolean, List<TagFilter>>>()
    val selections: m0_2<Pair<Boolean, List<TagFilter>>> get() = selectionsMutable

    /**
     * Options are changed in place through `selected`, so the list published in `selections` and
     * the one `ClickHandler` filters are the same objects.
     */
    val options = listOf(
        TagFilter("Guided Meditation", mutableListOf(MCMixedResultType.GUIDED)),
        TagFilter("Daily Guidance", mutableListOf(MCMixedResultType.MOMENT)),
        TagFilter("Courses & Masterclasses", mutableListOf(MCMixedResultType.COURSE, MCMixedResultType.MASTERCLASS)),
        TagFilter("Gratitude Practices", mutableListOf(MCMixedResultType.GRATITUDE)),
        TagFilter("Breathing Exercises", mutableListOf(MCMixedResultType.BREATHWORK)),
        TagFilter("Music & Nature Sounds", mutableListOf(MCMixedResultType.MUSIC, MCMixedResultType.SOUND)),
        TagFilter("Talks & Podcasts", mutableListOf(MCMixedResultType.TALK, MCMixedResultType.PODCAST))
    )

    val canContinueMutable = o0<Boolean>()
    val canContinue: m0_2<Boolean> = canContinueMutable

    override fun populatePageInfo(screen: u3_2) {
        screen.apply {
            a = ScreenType.ONBOARDING_PREFERRED_CONTENT
        }
        setScreenReady(true)
    }

    override fun setupComponents() {
        val options = options
        (masterCommListener as DeepLinkType?)?.let {
            // An option is checked if any of its types appears among the stored types. For
            // example, a stored MUSIC alone checks "Music & Nature Sounds". Options are only ever
            // checked here, never unchecked.
            it.preferredContentTypes()?.let { contentTypes ->
                options.forEach { tagFilter ->
                    contentTypes.forEach { type ->
                        if (tagFilter.type.contains(type)) {
                            tagFilter.selected = true
                        }
                    }
                }
            }
        }
        // True when the master reports a next screen. `SelectionObserver` uses it to label the
        // button "next" rather than "save".
        val hasPreset = (masterCommListener as DeepLinkType?)?.nextScreen() != null
        selectionsMutable.k(Pair(hasPreset, options))
        updateContinueState()
    }

    fun updateSelection(name: String, selected: Boolean) {
        logger.log(screenName, "onContentUpdated - name: $name; isChecked: $selected")
        // Every option with a matching label is updated. An unknown label changes nothing, but the
        // continue state is still republished.
        options.forEach { if (it.name == name) it.selected = selected }
        updateContinueState()
    }

    fun updateContinueState() {
        // True when at least one option is checked; with none checked, continuing is disabled.
        canContinueMutable.k(options.find { it.selected } != null)
    }
}
