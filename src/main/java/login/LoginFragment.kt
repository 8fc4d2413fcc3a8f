package login

import app.home.MainViewModel
import binding.ViewBinding
import workflow.MasterViewModelListenerFragment

/** The email sign-in screen (continue signs in through [LoginViewModel]); a screen gives its layout. */
abstract class LoginFragment : MasterViewModelListenerFragment<MainViewModel, LoginViewModel, ViewBinding>()
