package app.reminder

import app.navigation.Navigator
import app.theme2.Theme
import com.daltetia.android.R
import databinding.FragmentGuestPassBinding
import display.DisplayInfo
import workflow.MasterViewModelListenerFragment

/**
 * The guest pass screen the host opens (NavigationScreen.GUEST_PASS): the pass card with its title,
 * texts, action button and a row of four pass counters, rendered by MultiCaseCallback case 13 from
 * each card state; [displayInfo] caps the counters' width.
 */
class GuestPassFragment : MasterViewModelListenerFragment<Navigator, GuestPassViewModel, FragmentGuestPassBinding>() {
    override val viewModelClass = GuestPassViewModel::class.java
    override val screenName = "GuestPassFragment"

    lateinit var displayInfo: DisplayInfo

    override fun layoutResId(theme: Theme) = R.layout.fragment_guest_pass
}
