package app.ui

import logging.Logger2
import ui.Analytics2
import workflow.WorkflowViewModel

/**
 * The base of a view model whose screen is opened for a master it reports to (its [navigator]),
 * as a [WorkflowViewModel]: once the master is attached the screen loads ([onLoad]).
 */
abstract class BaseViewModel(logger: Logger2, analytics: Analytics2) : WorkflowViewModel(logger, analytics) {

    /** The master the screen was opened for (null until attached and after clearing). */
    val navigator: Any? get() = masterCommListener

    /** The screen's own work when its screen event is due; none by default. */
    open fun onScreenEvent() {}

    /** Loads what the screen shows; runs when the master is attached. */
    abstract fun onLoad()

    final override fun setupComponents() = onLoad()
}
