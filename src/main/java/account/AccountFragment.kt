package account

import app.home.MainViewModel
import binding.ViewBinding
import workflow.MasterViewModelListenerFragment

/** The account screen (its request runs through [AccountViewModel]); a screen gives its layout. */
abstract class AccountFragment : MasterViewModelListenerFragment<MainViewModel, AccountViewModel, ViewBinding>()
