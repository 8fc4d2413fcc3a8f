/*
 * Plain-fragment counterpart of the bottom-sheet base. Once the view exists, it reads the master
 * view model class from its arguments and gets the instance from the parent fragment or the
 * activity. It then attaches that instance to this fragment's workflow view model with the
 * connection id.
 */
package workflow

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import app.base.BaseFragment
import androidx.lifecycle.ViewModelProvider
import binding.ViewBinding

abstract class MasterViewModelListenerFragment<MASTER_COMM_INTERFACE, WORKFLOW_VIEW_MODEL : WorkflowViewModel, T : ViewBinding> :
    BaseFragment<T, WORKFLOW_VIEW_MODEL>() {

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logger.i(screenName, "onViewCreated")
        // super runs first, so the base class finishes its view setup before the master listener
        // is attached.
        super.onViewCreated(view, savedInstanceState)
        val masterViewModelClass = arguments?.getSerializable("ARG_MASTER_COMM_VIEW_MODEL") as? Class<ViewModel>
        val isChild = arguments?.getBoolean("IS_CHILD_FRAGMENT") ?: false
        // A missing key yields 0 here; -1 is used only when arguments is null.
        val connectionId = arguments?.getLong("CONNECTION_ID") ?: -1L

        if (masterViewModelClass == null) {
            throw IllegalArgumentException("No Master View Model Class instance was provided via argument - \"ARG_MASTER_COMM_VIEW_MODEL\" for fragment: ${this.javaClass.simpleName}")
        }

        val masterViewModel = when {
            isChild -> ViewModelProvider(requireParentFragment(), viewModelFactory)
                .get(masterViewModelClass)
            else -> ViewModelProvider(requireActivity(), viewModelFactory)
                .get(masterViewModelClass)
        }

        logger.i(screenName, "MasterViewModelCommListener set")
        getViewModel().attachMasterListener(connectionId, masterViewModel)
    }
}
