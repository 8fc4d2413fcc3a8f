/*
 * Shows the onboarding time-of-day choice as three radio options under a toolbar, sending every
 * click through OptionClickListener to the view model.
 */
package app.onboarding4

import android.os.Bundle
import android.view.View
import app.navigation.Navigator as ForYouCarouselListener
import app.ops.TensorOps
import app.theme2.Theme
import app.databinding.RadioGroupToolbarBaseBinding
import com.daltetia.android.R
import storage.PlayerScreen
import workflow.MasterViewModelListenerFragment

class SelectTimeFragment: MasterViewModelListenerFragment<ForYouCarouselListener, SelectTimeViewModel, RadioGroupToolbarBaseBinding>(), PlayerScreen {

    override val viewModelClass: Class<SelectTimeViewModel> = SelectTimeViewModel::class.java

    override fun layoutResId(theme : Theme)= R.layout.fragment_select_time

    override val screenName: String = "SelectTimeFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            // Moves the toolbar down by the status bar height so it is not drawn underneath the
            // status bar.
            TensorOps.setMarginTop(this, TensorOps.getStatusBarHeight(this@SelectTimeFragment), true)
        }

        // The index given to each OptionClickListener picks its action: 0 goes back, and 1 to 3
        // map optionThree, optionTwo and optionOne to morning, afternoon and evening.
        binding.toolbar.setNavigationOnClickListener(OptionClickListener(this))
        binding.optionThree.setOnClickListener(OptionClickListener(this, 1))
        binding.optionTwo.setOnClickListener(OptionClickListener(this, 2))
        binding.optionOne.setOnClickListener(OptionClickListener(this, 3))
    }
}
