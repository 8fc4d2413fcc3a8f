/*
 * Hosts the developer console screen where the API base URL and opt-in are edited, wiring each
 * view to a shared listener class chosen by an integer code. Typing goes through
 * DevConsoleTextWatcher into the view model's settings, and clicks go through
 * DevConsoleClickListener. The view model's live data come back through DevConsoleObserver, which
 * fills the form or restarts the app.
 */
package app.devconsole

import android.os.Bundle
import android.view.View
import app.dialog.DialogCallback
import app.databinding.SettingsBindingBase
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.ops.TensorOps.Companion.setMarginTop
import app.theme2.Theme
import app.ui2.CheckedChangeListener
import app.util.FragmentUtils
import com.daltetia.android.R
import storage.PlayerScreen
import workflow.MasterViewModelListenerFragment

/**
 * Allow developers to set a new API base URL.
 */
class DevConsoleFragment :
    MasterViewModelListenerFragment<DevConsoleView, DevConsoleViewModel, SettingsBindingBase>(),
    PlayerScreen {
    companion object {
        private const val DEFAULT_TAG = 0
    }

    /**
     * Code 0 selects the watcher branch that copies the URL field into the view model's settings.
     */
    private val urlWatcher = DevConsoleTextWatcher(this, DEFAULT_TAG)

    override val viewModelClass: Class<DevConsoleViewModel> get() = DevConsoleViewModel::class.java

    override val screenName: String get() = "DevConsoleFragment"

    override fun layoutResId(theme: Theme): Int = R.layout.fragment_dev_console

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setMarginTop(getStatusBarHeight(), true)

        binding.toolbar.setNavigationOnClickListener(DevConsoleClickListener(this, DEFAULT_TAG))

        binding.applyButton.isEnabled = true
        // Apply and reset stay enabled but are hidden, so they take no taps until something makes
        // them visible.
        binding.applyButton.visibility = View.GONE
        binding.applyButton.setOnClickListener(DevConsoleClickListener(this, 1))

        binding.resetButton.isEnabled = true
        binding.resetButton.visibility = View.GONE
        binding.resetButton.setOnClickListener(DevConsoleClickListener(this, 2))

        // Code 3 falls into the click listener's default branch, which blanks the URL and applies.
        binding.clearUrlButton.setOnClickListener(DevConsoleClickListener(this, 3))

        binding.optInCheckbox.setOnCheckedChangeListener(CheckedChangeListener(this, 4))

        binding.baseUrlInput.addTextChangedListener(urlWatcher)

        FragmentUtils.register(this, DialogCallback(this, DEFAULT_TAG))

        viewModel.apply {
            // Code 0 fills the form from the settings; setting the URL text also fires urlWatcher,
            // which writes the same value back into settings.
            settingsLiveData.observe(viewLifecycleOwner, DevConsoleObserver(this@DevConsoleFragment, DEFAULT_TAG))
            // Code 1 restarts the app once saveSettings fires restartEvent.
            restartEvent.observe(viewLifecycleOwner, DevConsoleObserver(this@DevConsoleFragment, 1))
        }
    }
}
