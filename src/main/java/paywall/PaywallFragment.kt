package paywall

import app.home.MainViewModel
import binding.ViewBinding
import workflow.MasterViewModelListenerFragment

/** The paywall screen (its offer and plan cards proceed through [PaywallViewModel]); a screen gives its layout. */
abstract class PaywallFragment : MasterViewModelListenerFragment<MainViewModel, PaywallViewModel, ViewBinding>()
