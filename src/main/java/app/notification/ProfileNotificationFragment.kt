/*
 * Drives a reminder settings screen bound to ProfileNotificationViewModel. onViewCreated themes
 * the view and wires listeners for the toolbar, time row, save button, repeat switch and day
 * picker. It also narrows the time picker's minutes to quarter hours and subscribes to the view
 * model's settings, saveEvent and timeLabelsData streams. setSelectedDays rebuilds the day radios
 * from a selection. applyThemeColors repaints the view from a Bounded theme, and setTheme calls it
 * again whenever the theme changes.
 */
package app.notification

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import app.base.FunctionObserver
import androidx.core.content.ContextCompat as ContextColors
import app.contract.Bounded
import app.theme3.ThemeColors
import app.databinding.ReminderSettingsBinding
import app.dialog.DialogCallback
import app.enums.DataItem
import app.ops.TensorOps.Companion.setMarginTop
import app.ops.TensorOps.Companion.getStatusBarHeight
import logging.LoggerHolder as ShortcutHelper
import app.navigation.Navigator
import app.theme2.Theme
import app.ui.radio.CircularTextRadio
import app.ui2.CheckedChangeListener
import app.util2.TypedWrapper
import com.daltetia.android.R
import io.sentry.android.core.SentryLogcatAdapter
import storage.PlayerScreen
import workflow.MasterViewModelListenerFragment

internal class ProfileNotificationFragment :
    MasterViewModelListenerFragment<Navigator, ProfileNotificationViewModel, ReminderSettingsBinding>(),
    PlayerScreen {
    override val screenName get() = "ProfileNotificationFragment"

    override val viewModelClass: Class<ProfileNotificationViewModel>
        get() = ProfileNotificationViewModel::class.java

    /**
     * The theme argument is ignored, so every theme inflates the same layout.
     */
    override fun layoutResId(theme: Theme): Int = R.layout.fragment_profile_notification

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Colors are applied here from the current theme and again from setTheme on each change,
        // both times through the Bounded view theme looked up for that theme.
        applyThemeColors(viewThemeProvider.getViewTheme(Bounded::class.java, theme) as Bounded)
        binding.toolbar.setMarginTop(getStatusBarHeight(), true)
        // The toolbar, time row and save button share one listener class and are told apart only
        // by the index 0, 1 or 2 passed with the fragment.
        binding.toolbar.setNavigationOnClickListener(NotificationClickListener(this, 0))
        binding.oftenPicker.subtitleView.text = getString(R.string.unknown_time)
        binding.oftenPicker.titleView.text = getString(R.string.am)
        binding.oftenPicker.root.setOnClickListener(NotificationClickListener(this, 1))
        binding.saveButton.setOnClickListener(NotificationClickListener(this, 2))
        binding.repeatPicker.labelText.text = getString(R.string.notification_enabled)
        binding.repeatPicker.switchView.setOnCheckedChangeListener(CheckedChangeListener(this, 5))
        // Passing null builds the day radios with none checked.
        setSelectedDays(null)
        binding.dayPicker.onRadioSelectedListener = DialogCallback(this, 0)
        binding.timePicker.apply {
            // Limit the minute spinner to quarter-hour steps.
            try {
                // The platform's minute spinner is found by resource name. If the id is missing,
                // getIdentifier returns 0, findViewById yields null and the cast throws. The catch
                // below then logs it and the picker keeps its normal minutes.
                val minuteSpinnerId = Resources.getSystem().getIdentifier("minute", "id", "android")
                val minuteSpinner = findViewById(minuteSpinnerId) as NumberPicker
                minuteSpinner.minValue = 0
                // Indices 0..3 pair with displayedValues, so index 2 shows "30". The spinner's
                // value stays the index, not the minute.
                minuteSpinner.maxValue = 3
                val values = (0 until 60 step 15).map { minute -> "%02d".format(minute) }.toTypedArray()
                minuteSpinner.displayedValues = values
            } catch (exception: Exception) {
                SentryLogcatAdapter.e("ProfileNotificationFragment", "Exception: $exception")
            }
        }
        // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again on the next onViewCreated. Each NotificationObserver gets its own index,
        // 0, 1 or 2.
        viewModel.settings.observe(viewLifecycleOwner, FunctionObserver(NotificationObserver(this, 0), 16))
        viewModel.saveEvent.observe(viewLifecycleOwner, FunctionObserver(NotificationObserver(this, 1), 16))
        viewModel.timeLabelsData.observe(viewLifecycleOwner, FunctionObserver(NotificationObserver(this, 2), 16))
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        applyThemeColors(viewThemeProvider.getViewTheme(Bounded::class.java, theme) as Bounded)
    }

    /**
     * Builds one radio per DataItem except ALL. A list holding ALL checks every radio, a null or
     * empty list checks none, and any other list checks only the items it contains.
     */
    fun setSelectedDays(selectedItems: List<DataItem?>?) {
        val isSelectedAll = selectedItems?.contains(DataItem.ALL) == true
        val selectedList = enumValues<DataItem>().filter { it != DataItem.ALL }
        val radioViews =
            selectedList.map {
                val wrappedView =
                    TypedWrapper(
                        context = requireContext(),
                        viewThemeProvider = viewThemeProvider,
                        initialTheme = theme,
                    )
                (wrappedView.view as CircularTextRadio).setCheckedVisuals(
                    isSelectedAll || (selectedItems?.contains(it) == true),
                )
                val radio = wrappedView.view as CircularTextRadio
                // Keeps the DataItem on the radio so each radio maps back to its enum constant.
                radio.data = it
                ShortcutHelper.logger?.debug(
                    radio.TAG,
                    "height: ${radio.height}; width: ${radio.width}",
                )
                // The label is the first character of the constant's name, so two constants with
                // the same initial show the same letter.
                radio.binding.textView.text = it.name.substring(0, 1)
                radio
            }

        binding.dayPicker.setChildren(0, R.dimen.space_0x, radioViews)
    }

    /**
     * Does nothing while the fragment has no context. Otherwise it resolves each color resource id
     * the theme holds and paints the background, toolbar, dividers and text.
     */
    fun applyThemeColors(theme: Bounded) {
        binding.let { binding ->
            context?.let { context ->
                binding.root.setBackgroundColor(ContextColors.getColor(binding.root.context, theme.minimum))
                val toolbarTextColor = ContextColors.getColor(binding.root.context, theme.offset)
                binding.toolbar.setTitleTextColor(toolbarTextColor)
                // SRC_ATOP tints only the icon's drawn pixels and leaves its transparent parts
                // clear. The safe call skips a toolbar that has no navigation icon.
                binding.toolbar.navigationIcon?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextColors.getColor(requireContext(), theme.step),
                        PorterDuff.Mode.SRC_ATOP,
                    ),
                )
                val dividerColor = ContextColors.getColor(binding.root.context, theme.length)

                binding.titleDivider.setBackgroundColor(dividerColor)
                val textColor = ContextColors.getColor(context, theme.offset)
                binding.titleBar.setTextColor(textColor)
                binding.descriptionText.setTextColor(textColor)
                binding.repeatPicker.let {
                    // Both dividers of the repeat row reuse the theme.length color of the title
                    // divider.
                    val dividerBaseColor = ContextColors.getColor(binding.root.context, theme.length)
                    binding.repeatPicker.bottomDivider.setBackgroundColor(dividerBaseColor)
                    binding.repeatPicker.divider.setBackgroundColor(dividerBaseColor)

                    it.labelText.setTextColor(
                        ContextColors.getColor(
                            it.root.context,
                            when ((theme as ThemeColors).variant) {
                                0 -> R.color.colorGrey7
                                else -> R.color.colorWhite
                            },
                        ),
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
