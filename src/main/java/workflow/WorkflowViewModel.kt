/*
 * Base view model for workflow screens that keeps a reference to its master. On every attach it
 * records the connection id in startTime and reruns setupComponents. When the master is an
 * onboarding listener, it is handled as the main view model: its onboarding stack is synced, an
 * empty stack is handled, and a colour is pushed on early attachments. onCleared drops the master
 * reference.
 */
package workflow

import ui.Analytics2 as AnalyticsReporter
import androidx.lifecycle.ViewModel
import app.base.BaseViewModel
import app.home.MainViewModel
import com.daltetia.android.R
import logging.Logger2 as Logger
import app.sharing.OnboardingMasterListener

abstract class WorkflowViewModel(
    logger: Logger, analyticsReporter: AnalyticsReporter
) : BaseViewModel(logger, analyticsReporter) {

    var masterCommListener: Any? = null

    abstract fun setupComponents()

    open fun refreshConnection(connectionId: Long) {
        logger.i(screenName, "refresh - connectionId: $connectionId")
        // Unlike attaching, refreshing only updates startTime and does not rerun setupComponents.
        startTime = connectionId
    }

    /** Attaches the master listener held already again, as the screen [connectionId] (a reused sheet). */
    fun attachMasterListener(connectionId: Long) = attachMasterListener(connectionId, masterCommListener as ViewModel)

    fun attachMasterListener(connectionId: Long, masterViewModelCommListener: ViewModel) {
        // The master is stored before setupComponents runs, so components can reach it.
        masterCommListener = masterViewModelCommListener
        startTime = connectionId
        setupComponents()
        logger.i(screenName, "OnMasterListenerAttachedCallback")
        when(val listener = masterCommListener) {
            is OnboardingMasterListener -> {
                val mainViewModel = listener as MainViewModel
                mainViewModel.logger.i(
                    mainViewModel.screenName,
                    "onMasterListenerAttached - onboardingStack: ${mainViewModel.onboardingStack}"
                )
                mainViewModel.syncOnboardingStack()
                // The emptiness check comes after the sync, so it sees the synced stack.
                if (mainViewModel.onboardingStack.isEmpty()) {
                    mainViewModel.handleEmptyOnboardingStack()
                }
                // The colour is only pushed for the first seven attachments.
                if (mainViewModel.masterListenerAttachCount++ < 7) {
                    mainViewModel.colorResLiveData.k(R.color.colorGreyWarm)
                }
            }
        }
    }

    override fun onCleared() {
        logger.i(screenName, "onCleared")
        masterCommListener = null
        super.onCleared()
    }
}
