package setup

import android.graphics.drawable.Animatable
import app.base.SingleLiveEvent
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger2 as Logger
import results.OnboardingResult
import state.ErrorState
import ui.Analytics2 as Analytics
import workflow.WorkflowViewModel

/**
 * The onboarding step that submits the answers: it holds what the submission returned, the progress
 * shown while it runs (0-100), the loading animation to stop and the error to show when it fails.
 */
abstract class OnboardingViewModel(logger: Logger, analytics: Analytics) : WorkflowViewModel(logger, analytics) {

    var onboardingResult: OnboardingResult? = null

    val progress = AtomicInteger(0)

    var loadingAnimation: Animatable? = null

    val errorEvent = SingleLiveEvent<ErrorState>()
}
