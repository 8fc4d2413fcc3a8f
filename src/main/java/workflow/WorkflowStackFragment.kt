package workflow

import android.os.Bundle
import android.view.View
import app.base.FunctionObserver
import binding.ViewBinding
import app.sharing.BackPressHandler
import personalinfo.MasterCommInterface
import personalinfo.PersonalInfoParentViewModel

abstract class WorkflowStackFragment<FRAGMENT_TYPE : Enum<FRAGMENT_TYPE>, MASTER_COMM_INTERFACE : MasterCommInterface, WORKFLOW_VIEW_MODEL : PersonalInfoParentViewModel, T : ViewBinding> :
    MasterViewModelListenerFragment<MASTER_COMM_INTERFACE, WORKFLOW_VIEW_MODEL, T>(), BackPressHandler {

    final override fun onBackPressed(): Boolean {
        logger.i(screenName, "STACK - onBackPressed - Workflow with Children")
        // Every child handler is asked; the press counts as handled if any of them handled it.
        var handledByChild = false
        for (childFragment in childFragmentManager.fragments) {
            if (childFragment is BackPressHandler) {
                handledByChild = childFragment.onBackPressed() || handledByChild
            }
        }
        // The view model is asked only when every child handler returned false or no child
        // handles back presses.
        return handledByChild || viewModel.handleBackPressed()
    }

    abstract fun createChildFragment(fragmentType: Enum<*>, connectionId: Long): MasterViewModelListenerFragment<*, *, *>

    abstract fun clearBackStack()

    /**
     * This is final, so every subclass registers both observers: kind 0 shows requested children
     * and kind 1 pops the child back stack.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fragmentRequestLiveData.e(
            this, FunctionObserver(
                StackTransitionCallback(this, 0), 1
            )
        )
        viewModel.clearBackStackLiveData.e(this,
                FunctionObserver(StackTransitionCallback(this, 1), 1))
    }
}
