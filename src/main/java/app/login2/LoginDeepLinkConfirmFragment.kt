package app.login2

import android.os.Bundle
import android.view.View
import app.coursedetails.DispatchingObserver
import app.home.MainViewModel
import app.login.LoginScreen
import app.theme2.Theme
import com.daltetia.android.R
import databinding.FragmentLoginDeepLinkConfirmBinding
import storage.PlayerScreen
import workflow.MasterViewModelListenerFragment

/**
 * The host's LOGIN_DEEP_LINK_CONFIRM screen: the address the sign-in link went to, the mail icon
 * while the link waits, and a button that opens the screen taking the code the e-mail holds.
 */
class LoginDeepLinkConfirmFragment :
    MasterViewModelListenerFragment<LoginScreen, LoginDeepLinkConfirmPresenter, FragmentLoginDeepLinkConfirmBinding>(),
    PlayerScreen {

    override val screenName: String get() = "LoginDeepLinkConfirmFragment"

    override val viewModelClass get() = LoginDeepLinkConfirmPresenter::class.java

    override fun layoutResId(theme: Theme) = R.layout.fragment_login_deep_link_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageText.text = getString(R.string.login_link_sent_desc, viewModel.view?.loginConfig?.email.orEmpty())
        binding.actionButton.setOnClickListener { (viewModel.masterCommListener as MainViewModel?)?.openLoginManualCode() }
        viewModel.iconVisible.observe(viewLifecycleOwner, DispatchingObserver(this, 2))
    }
}
