/*
 * Supplies the theme picker's state. On setup it reads the stored theme once into themeLiveData,
 * and it tags the page as the theme picker screen. When the user picks a theme, it saves that
 * theme and logs a button click with the option's localized label and a fixed id.
 */
package themepicker

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutine.ObserveThemeUseCase
import app.coroutine.SetThemeUseCase
import app.format.AnalyticsHelper
import app.parcel.ScreenType
import app.wrap.StringResources
import com.daltetia.android.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger2
import thememodes.ThemeType
import ui.Analytics2
import workflow.WorkflowViewModel

class SelectThemeViewModel(
    logger: Logger2,
    analytics: Analytics2,
    private val stringResources: StringResources,
    private val setThemeUseCaseCF: SetThemeUseCase,
    val getThemeUseCaseCF: ObserveThemeUseCase
) : WorkflowViewModel(logger, analytics) {

    /**
     * Written only in setupComponents, so a later choice made through themeAnalytics does not post
     * a new value here.
     */
    val themeLiveData: MutableLiveData<ThemeType> = MutableLiveData<ThemeType>()

    override fun setupComponents() {
        viewModelScope.launch {
            // first() takes the current stored value and stops collecting, so later changes are
            // not picked up.
            val rawTheme = getThemeUseCaseCF(Unit).first()
            themeLiveData.value = ThemeType[rawTheme]
        }
    }

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.THEME_PICKER
        setScreenReady(true)
    }

    fun themeAnalytics(theme: ThemeType) {
        viewModelScope.launch {
            // The theme is saved by its enum name before the event is logged; each branch casts
            // pageInfo.a to ScreenType, which throws if it holds another type.
            setThemeUseCaseCF(theme.name)

            // Any other ThemeType is saved but logs nothing.
            when (theme) {
                ThemeType.LIGHT -> {
                    AnalyticsHelper.trackButtonClick(
                        analytics,
                        (pageInfo.a as ScreenType).screenName,
                        stringResources.getFormattedString(emptyArray(), R.string.theme_option_light),
                        "theme_picker.light_mode"
                    )
                }

                ThemeType.DARK -> {
                    AnalyticsHelper.trackButtonClick(
                        analytics,
                        (pageInfo.a as ScreenType).screenName,
                        stringResources.getFormattedString(emptyArray(), R.string.theme_option_dark),
                        "theme_picker.dark_mode"
                    )
                }

                ThemeType.SYSTEM -> {
                    AnalyticsHelper.trackButtonClick(
                        analytics, (pageInfo.a as ScreenType).screenName,
                        stringResources.getFormattedString(emptyArray(), R.string.theme_option_system),
                        "theme_picker.follow_system_preference"
                    )
                }

                else -> {
                }
            }
        }
    }
}
