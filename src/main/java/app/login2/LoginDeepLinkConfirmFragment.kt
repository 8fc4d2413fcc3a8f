package app.login2

import android.os.Bundle
import android.view.View
import app.coursedetails.DispatchingObserver
import app.login.LoginScreen
import app.theme2.Theme
import com.daltetia.android.R
import databinding.FragmentLoginDeepLinkConfirmBinding
import storage.PlayerScreen
import workflow.MasterViewModelListenerFragment

/**
 * The host's LOGIN_DEEP_LINK_CONFIRM screen: the address the sign-in link went to, the mail icon
 * while the link waits, and a button that closes the screen.
 */
class LoginDeepLinkConfirmFragment :
    MasterViewModelListenerFragment<LoginScreen, LoginDeepLinkConfirmPresenter, FragmentLoginDeepLinkConfirmBinding>(),
    PlayerScreen {

    override val screenName: String get() = "LoginDeepLinkConfirmFragment"

    override val viewModelClass get() = LoginDeepLinkConfirmPresenter::class.java

    override fun layoutResId(theme: Theme) = R.layout.fragment_login_deep_link_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageText.text = viewModel.view?.loginConfig?.email
        binding.actionButton.setOnClickListener { viewModel.view?.navigateBack() }
        viewModel.iconVisible.observe(viewLifecycleOwner, DispatchingObserver(this, 2))
    }
}
