/*
 * Decides the app's Theme from the user's choice, the current tab of an attached MainViewModel and
 * the system theme reported by ObserveThemeUseCase. A coroutine started at construction collects
 * those reports on the main dispatcher. While the choice is SYSTEM, each report triggers a
 * recalculation. Every calculation, including each currentTheme call, emits the theme and choice
 * pair into themeFlow, which stays null until the first one.
 */
package app.theme2

import app.coroutine.ObserveThemeUseCase
import app.home.MainViewModel
import app.home.PlanType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger2
import thememodes.ThemeType

internal class ThemeManager(
    private val logger: Logger2,
    private val getThemeUseCaseCF: ObserveThemeUseCase
) : ThemeProvider {

    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    var userThemeType = ThemeType.SYSTEM
    var systemTheme = DEFAULT_THEME
    var tabController: MainViewModel? = null

    override val themeFlow: MutableStateFlow<Pair<Theme, ThemeType>?> = MutableStateFlow(null)

    companion object {
        val TAG: String = ThemeManager::class.java.simpleName
        val DEFAULT_THEME = Theme.NORMAL
    }

    override fun currentTheme(): Theme = calculateTheme()

    init {
        scope.launch {
            getThemeUseCaseCF.resolveWith(Unit).collect { theme ->
                systemTheme = Theme.entries.firstOrNull { it.name.equals(theme, ignoreCase = true) } ?: DEFAULT_THEME

                // Under LIGHT or DARK the system theme is only stored, ready for when the user
                // returns to SYSTEM.
                if (userThemeType == ThemeType.SYSTEM) {
                    calculateTheme()
                }
            }
        }
    }

    /**
     * DARK always gives SLEEPY. LIGHT gives NORMAL outside the sleep tab, and SYSTEM gives the last
     * collected system theme there. Example: SYSTEM on the SLEEP tab yields SLEEPY.
     */
    fun calculateTheme(): Theme {

        val tabType = (tabController as MainViewModel?)?.currentTabItem

        val calculatedTheme =
                when (userThemeType) {
                    ThemeType.LIGHT -> if (tabType == PlanType.SLEEP) Theme.SLEEPY else Theme.NORMAL
                    ThemeType.SYSTEM -> if (tabType == PlanType.SLEEP) Theme.SLEEPY else systemTheme
                    ThemeType.DARK -> Theme.SLEEPY
                }

        logger.log(TAG, "calculateTheme - tabType: ${tabType}; calculatedTheme: $calculatedTheme; userThemeType: $userThemeType; systemTheme: $systemTheme")

        // The emit is launched, not awaited, so calculateTheme returns before themeFlow holds the
        // new pair.
        scope.launch {
            themeFlow.emit(Pair(calculatedTheme, userThemeType))
        }

        return calculatedTheme
    }
}
