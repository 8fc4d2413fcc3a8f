/*
 * Bottom-sheet base that, while its view is being created, finds the shared master view model
 * class named in its arguments and hands that instance to its own workflow view model. Child
 * sheets get the master from their parent fragment's store, and other sheets get it from the
 * activity's store, so they share the host's instance. dismissLoader reaches the host through that
 * stored master.
 */
package workflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBottomSheetDialog
import binding.ViewBinding
import dagger.android.AndroidInjector
import javax.inject.Inject

abstract class MasterViewModelFragment<MASTER_COMM_INTERFACE, WORKFLOW_VIEW_MODEL : WorkflowViewModel, T : ViewBinding> :
    BaseBottomSheetDialog<T, WORKFLOW_VIEW_MODEL>() {

    @Inject
    lateinit var androidInjector: AndroidInjector<Any>

    final override fun androidInjector() = androidInjector

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val masterViewModelClass = arguments?.getSerializable("ARG_MASTER_COMM_VIEW_MODEL") as? Class<ViewModel>
        val isChild = arguments?.getBoolean("IS_CHILD_FRAGMENT") ?: false
        // Bundle.getLong returns 0 for a missing key, so -1 is used only when the fragment has no
        // arguments at all.
        val connectionId = arguments?.getLong("CONNECTION_ID") ?: -1L

        if (masterViewModelClass == null) {
            throw IllegalArgumentException("No Master View Model Class instance was provided via argument - \"ARG_MASTER_COMM_VIEW_MODEL\" for fragment: ${this.javaClass.simpleName}")
        }

        val masterViewModel = when {
            // Asking for the same class from the same owner returns the instance the host already
            // holds, not a new one.
            isChild -> ViewModelProvider(requireParentFragment(), viewModelFactory)
                .get(masterViewModelClass)
            else -> ViewModelProvider(requireActivity(), viewModelFactory)
                .get(masterViewModelClass)
        }

        logger.i(screenName, "MasterViewModelCommListener set")
        // This runs before super.onCreateView, so the master and setupComponents are in place
        // before the base class builds the view.
        getViewModel().attachMasterListener(connectionId, masterViewModel)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /** Hides the progress the host shows while this screen loads (the host reuses the screen for a new load). */
    fun dismissLoader() {
        (getViewModel().masterCommListener as? app.home.MainViewModel)?.hideLoading()
    }
}
