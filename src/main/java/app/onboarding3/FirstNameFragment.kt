/*
 * Shows the first-name input screen. The same layout is used for every theme. Once the base
 * class's onViewCreated has run, the text field, both buttons and a dialog callback are wired to
 * helpers built from this fragment and a number. The fragment also observes the view model's
 * boolean name state. The tag numbers are passed through unexplained, so what each helper does
 * with them depends on that helper's own code.
 */
package app.onboarding3

import android.os.Bundle
import android.view.View
import app.coursedetails.DispatchingObserver
import app.databinding.InputDialogBaseBinding
import app.devconsole.DevConsoleTextWatcher
import app.player.listeners.DispatchClickListener
import app.theme2.Theme
import app.dialog.DialogCallback
import app.navigation.Navigator as FirstNameMasterListener
import com.daltetia.android.R
import app.util.FragmentUtils
import storage.BackNavigable
import storage.PlayerScreen
import workflow.MasterViewModelListenerFragment

class FirstNameFragment : MasterViewModelListenerFragment<FirstNameMasterListener, FirstNameViewModel, InputDialogBaseBinding>(), PlayerScreen, BackNavigable {

    override val screenName: String = "FirstNameFragment"

    /**
     * The theme argument is ignored, so a theme change never swaps the layout.
     */
    override fun layoutResId(theme: Theme): Int = R.layout.fragment_first_name

    companion object {
        private const val LAYOUT_VERSION = 0
    }

    override val viewModelClass: Class<FirstNameViewModel> get() = FirstNameViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base call runs first so the base class's own view setup is done before binding and
        // viewModel are used below.
        super.onViewCreated(view, savedInstanceState)

        binding.inputEditText.addTextChangedListener(DevConsoleTextWatcher(this, 1))
        // Both buttons share one listener instance
        val clickListener = DispatchClickListener(this, 24)
        binding.positiveButton.setOnClickListener(clickListener)
        binding.negativeButton.setOnClickListener(clickListener)
        // The keyboard layouts of this fragment follow the soft keyboard through a DialogCallback tagged 3.
        FragmentUtils.register(this, DialogCallback(this, 3))

        // Observing with viewLifecycleOwner ties the subscription to the view, so no updates reach
        // a destroyed binding after onDestroyView.
        viewModel.nameLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 5))
    }
}
