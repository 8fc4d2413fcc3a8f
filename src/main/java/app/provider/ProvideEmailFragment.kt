/*
 * Full-screen email form, also used through subclasses. Two buttons submit the email field, a
 * logout button is wired separately, and the main button's label follows the loading state.
 * Layout, view model class and view setup are final, so subclasses can change only names and
 * interfaces.
 */
package app.provider

import android.os.Bundle
import android.view.View
import app.databinding.EmailBindingBase as ProvideEmailBinding
import app.player.listeners.DispatchClickListener
import app.theme2.Theme
import com.daltetia.android.R
import app.util.FragmentUtils
import app.dialog.DialogCallback
import workflow.MasterViewModelListenerFragment
import app.devconsole.DevConsoleTextWatcher

open class ProvideEmailFragment : MasterViewModelListenerFragment<ProvideEmailView, ProvideEmailViewModel, ProvideEmailBinding>() {
    final override fun layoutResId(theme: Theme) = R.layout.fragment_provide_email

    override val screenName get() = "ProvideEmailFragment"

    final override val viewModelClass get() = ProvideEmailViewModel::class.java

    val emailWatcher = DevConsoleTextWatcher(this, 4)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both submit buttons start disabled and hidden. Each gets its own
        // ProvideEmailClickListener, so either one sends the same field.
        with(binding.button) {
            isEnabled = false
            visibility = View.GONE
            setOnClickListener(ProvideEmailClickListener(this@ProvideEmailFragment, binding))
        }
        with(binding.buttonInScrollView) {
            isEnabled = false
            visibility = View.GONE
            setOnClickListener(ProvideEmailClickListener(this@ProvideEmailFragment, binding))
        }
        binding.email.addTextChangedListener(emailWatcher)
        binding.logoutButton.setOnClickListener(DispatchClickListener(this, 29))
        FragmentUtils.register(this, DialogCallback(binding, 6))
        // Observed with viewLifecycleOwner because it writes into binding. True shows the loading
        // label and false shows the loaded label. Only the main button's text changes.
        viewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver<Boolean> { binding.button.text = if (it) getString(R.string.add_provide_email_primary_button_loading) else getString(R.string.add_provide_email_primary_button_loaded) })
    }
}
