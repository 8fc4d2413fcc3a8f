/*
 * Bottom-sheet form for entering an email. Two buttons both submit the input field through
 * EmailSubmitClickListener, and a text watcher follows the field. The fragment watches the view
 * model's loading state and its dismiss event, and closes itself when that event fires.
 */
package app.provider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.FunctionObserver
import app.coursedetails.DispatchingObserver
import app.databinding.FormBinding as ProvideEmailBsBinding
import app.theme2.Theme
import com.daltetia.android.R
import app.util.FragmentUtils
import app.dialog.DialogCallback
import workflow.MasterViewModelFragment
import app.devconsole.DevConsoleTextWatcher

class ProvideEmailBottomSheetFragment : MasterViewModelFragment<Any, ProvideEmailBottomSheetViewModel, ProvideEmailBsBinding>() {
    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_provide_email_bs
    }

    override fun getPeekRatio(): Float = 0.8f

    override val screenName get() = "ProvideEmailBSFragment"

    val emailWatcher = DevConsoleTextWatcher(this, 3)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Listeners are wired only when binding is non-null. The observers below are attached
        // either way.
        binding?.let {
            with(it.primaryButton) {
                // Both buttons start disabled and hidden, so nothing can be submitted until other
                // code turns them on.
                isEnabled = false
                visibility = View.GONE
                setOnClickListener(EmailSubmitClickListener(this@ProvideEmailBottomSheetFragment, it))
            }
            with(it.secondaryButton) {
                isEnabled = false
                visibility = View.GONE
                setOnClickListener(EmailSubmitClickListener(this@ProvideEmailBottomSheetFragment, it))
            }
            it.inputField.addTextChangedListener(emailWatcher)
            FragmentUtils.register(this, DialogCallback(it, 5))
        }
        // The fragment itself is the owner here, so these observers follow the fragment's
        // lifecycle and not the view's.
        viewModel.loadingState.observe(this, DispatchingObserver(this, 8))
        // ProvideEmailBottomSheetViewModel.onContinue fires dismissEvent, which arrives here and
        // closes the sheet.
        viewModel.dismissEvent.observe(this, FunctionObserver({ dismiss() }, 29))
        return view
    }

    override val viewModelClass get() = ProvideEmailBottomSheetViewModel::class.java
}
