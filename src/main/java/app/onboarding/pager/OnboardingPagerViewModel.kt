package app.onboarding.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.o0
import app.onboarding.pager.model.PagerContent

/**
 * The onboarding pager's model: its [content] (null until loaded) and whether the page shown may
 * continue ([canContinue]; MultiCaseCallback case 12 sets it on each page change).
 */
class OnboardingPagerViewModel : ViewModel() {
    var content: PagerContent? = null
    val canContinue = o0<Boolean>()
}
