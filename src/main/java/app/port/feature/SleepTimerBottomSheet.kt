/*
 * Builds the sleep timer bottom sheet. After the base class creates the view, it themes the views
 * from a color resolver and binds six duration radios to RadioToggleListener with indexes 0 to 5.
 * It then registers three SleepTimerObserver instances on the view model's LiveData. The radios
 * only store a choice in the view model, while the action button's listener, set by the observer,
 * starts or finishes the timer. selectRadio is the shared callback that keeps the radio group
 * showing a single checked item.
 */
package app.port.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import app.databinding.SleepTimerBaseBinding
import app.theme2.Theme
import app.contract.Throttled as ColorResolver
import app.ui.color.ColorResolverImpl
import com.daltetia.android.R
import com.daltetia.android.uicomponent.radio.MCSleepTimerDurationRadio
import workflow.MasterViewModelFragment

class SleepTimerBottomSheet : MasterViewModelFragment<FeaturePort, SleepTimerViewModel, SleepTimerBaseBinding>() {

    override val viewModelClass: Class<SleepTimerViewModel>
        get() = SleepTimerViewModel::class.java

    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_sleep_timer_bottom_sheet
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Called first, and its result is returned unchanged; everything below goes through
        // binding?, so the theming and radio wiring are skipped when binding is null.
        val parent = super.onCreateView(inflater, container, savedInstanceState)

        binding?.apply {
            // The cast throws if the provider returns anything other than a ColorResolverImpl for
            // this key.
            val resolver = viewThemeProvider.getViewTheme(ColorResolver::class.java, getAppTheme()) as ColorResolverImpl
            // Starts hidden; the timerActive observer shows it only for the ACTIVE state.
            descriptionText.isVisible = false
            ViewCompat.setNestedScrollingEnabled(scrollView, true)
            scrollView.fullScroll(View.FOCUS_DOWN)

            // Access the options layout using ViewBinding
            val options = sleepTimerOptions

            // Wire up each duration radio
            val r15 = getString(R.string.sleep_timer_15)
            // Each radio gets its label and colors plus a listener whose index must match the
            // resource order in RadioToggleListener. The label string also becomes
            // displayDuration.
            options.id15.apply {
                bindItem(r15, resolver)
                onToggleListener = RadioToggleListener(this@SleepTimerBottomSheet, r15, 0)
            }

            val r30 = getString(R.string.sleep_timer_30)
            options.id30.apply {
                bindItem(r30, resolver)
                onToggleListener = RadioToggleListener(this@SleepTimerBottomSheet, r30, 1)
            }

            val r60 = getString(R.string.sleep_timer_60)
            options.id60.apply {
                bindItem(r60, resolver)
                onToggleListener = RadioToggleListener(this@SleepTimerBottomSheet, r60, 2)
            }

            val r120 = getString(R.string.sleep_timer_120)
            options.id120.apply {
                bindItem(r120, resolver)
                onToggleListener = RadioToggleListener(this@SleepTimerBottomSheet, r120, 3)
            }

            val r180 = getString(R.string.sleep_timer_180)
            options.id180.apply {
                bindItem(r180, resolver)
                onToggleListener = RadioToggleListener(this@SleepTimerBottomSheet, r180, 4)
            }
            val r480 = getString(R.string.sleep_timer_480)
            options.id480.apply {
                bindItem(r480, resolver)
                onToggleListener = RadioToggleListener(this@SleepTimerBottomSheet, r480, 5)
            }

            // A resolver value of 0 selects the default background and a white container; any
            // other value selects the sleep background and grey.
            rootLayout.setBackgroundResource(
                if (resolver.value == 0) R.drawable.drawable_background_bottom_sheet
                else R.drawable.drawable_background_bottom_sheet_sleep
            )

            countdownText.setTextColor(ContextCompat.getColor(root.context, resolver.backgroundColor))
            titleText.setTextColor(ContextCompat.getColor(root.context, resolver.backgroundColor))
            // titleText is colored twice, and this call with textColor is the one that stays.
            titleText.setTextColor(ContextCompat.getColor(root.context, resolver.textColor))
            this.container.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    when (resolver.value) {
                        0 -> R.color.colorWhite
                        else -> R.color.colorGrey9
                    }
                )
            )
        }


        // This fragment is the lifecycle owner. Index 0 switches between the picker and active
        // layouts, 1 dismisses the sheet, and 2 formats the remaining time.
        viewModel.apply {
            timerActive.observe(this@SleepTimerBottomSheet, SleepTimerObserver(this@SleepTimerBottomSheet, 0))
            dismissEvent.observe(this@SleepTimerBottomSheet, SleepTimerObserver(this@SleepTimerBottomSheet, 1))
            pickerVisible.observe(this@SleepTimerBottomSheet, SleepTimerObserver(this@SleepTimerBottomSheet, 2))
        }


        return parent
    }

    /**
     * Calls updateAppearance on each MCSleepTimerDurationRadio child of the timer container,
     * passing true only for the one whose id equals the given id. Other children are dropped by
     * the filter before the cast.
     */
    fun selectRadio(id: Int) {
        binding?.sleepTimerOptions?.timer?.children?.filter(
            SleepTimerRadioFilter
        )?.forEach { buttonLayout ->
            val radio = buttonLayout as MCSleepTimerDurationRadio
            radio.updateAppearance(id == radio.id)
        }
    }

    override val screenName: String
        get() = "SleepTimerBSFragment"
}
