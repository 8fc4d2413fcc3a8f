package workflow

import app.home.MainViewModel

/**
 * The view a workflow screen's view model reports its results to (progress, errors, loading): the
 * host it is attached to as master, or null before it attaches or once it is cleared.
 */
val WorkflowViewModel.view: MainViewModel?
    get() = masterCommListener as? MainViewModel
