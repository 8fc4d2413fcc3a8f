package app.reminder

import android.os.Bundle
import android.view.View
import app.base.FunctionObserver
import app.dispatch.MultiCaseCallback
import app.navigation.Navigator
import app.theme2.Theme
import com.daltetia.android.R
import databinding.FragmentGuestPassBinding
import display.DisplayInfo
import workflow.MasterViewModelListenerFragment

/**
 * The guest pass screen the host opens (NavigationScreen.GUEST_PASS): the pass card with its title,
 * texts, action button and a row of four pass counters, rendered by MultiCaseCallback case 13 from
 * each card the view model publishes; [displayInfo] caps the counters' width.
 */
class GuestPassFragment : MasterViewModelListenerFragment<Navigator, GuestPassViewModel, FragmentGuestPassBinding>() {
    lateinit var tracker: ui.display.DeviceScreen
    override val viewModelClass = GuestPassViewModel::class.java
    override val screenName = "GuestPassFragment"

    /** The display the injector sets as [tracker]. */
    val displayInfo: DisplayInfo get() = tracker

    override fun layoutResId(theme: Theme) = R.layout.fragment_guest_pass

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.guestPassState.observe(viewLifecycleOwner, FunctionObserver(MultiCaseCallback(this, 13), 13))
    }
}
