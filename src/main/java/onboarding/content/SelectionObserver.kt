/*
 * Reacts to the preferred-content view model's live data. Mode 0 receives the flag and options
 * pair: it builds one radio view per option, sets its checked look, option and title, places the
 * views in the radio group, and picks the button label from the flag. Any other mode receives a
 * Boolean and enables or disables the button.
 */
package onboarding.content

import com.daltetia.android.R
import app.layout.GridLayoutType
import logging.LoggerHolder as Loggers
import app.ui.radio.OnboardingSelectionRadio
import app.filter.TagFilter
import app.util2.TypedWrapper

class SelectionObserver(

    val fragment: PreferredContentFragment,
    val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        when (mode) {
            0 -> {
                (value as Pair<Boolean, List<TagFilter>>?)?.let { (showNextText, tags) ->
                    if (fragment.context != null) {
                        // `apply` returns the radio itself, so `views` holds one configured radio
                        // per option, in option order.
                        val views = tags.map { tagFilter ->
                            val context = fragment.requireContext()
                            val displayInfo = fragment.displayInfo
                            val layoutType = GridLayoutType.TWO_COLUMN_GRID
                            val typedWrapper = TypedWrapper(context, displayInfo, fragment.viewThemeProvider, fragment.theme, 0)
                            (typedWrapper.target as OnboardingSelectionRadio).setCheckedVisuals(tagFilter.selected)
                            (typedWrapper.target as OnboardingSelectionRadio).apply {
                                this.option = tagFilter
                                Loggers.logger?.log(TAG, "height: $height; width: $width")
                                binding.titleText.setText(tagFilter.name)
                            }
                        }
                        fragment.binding.daysRadioGroup.setChildren(1, R.dimen.space_1x, views)
                    }
                    // The flag from the view model chooses "next" when there is a next screen and
                    // "save" otherwise.
                    val textTag = if (showNextText) R.string.next else R.string.save
                    fragment.binding.setButton.setText(fragment.getString(textTag))
                }
            }
            else -> {
                (value as Boolean?)?.let {
                    // A null value leaves the button's enabled state unchanged.
                    fragment.binding.setButton.isEnabled = it
                }
            }
        }
    }

    companion object {
        const val TAG = "SelectionObserver"
    }
}
