package app.theme2

import app.coroutine.ObserveThemeUseCase
import app.home.MainViewModel
import app.home.PlanType
import app.scheduler.AppScheduler
import fj.Logger2
import kotlinx.coroutines.launch
import wr.ThemeType
import wy.SinkFactory
import zy.Job
import zy.StateFlowFactory

internal class ThemeManager(
    private val logger: Logger2,
    private val getThemeUseCaseCF: ObserveThemeUseCase
) : ThemeProvider {

    private val scope = SinkFactory.createScope(SinkFactory.createJob() + AppScheduler.dispatcher())

    var userThemeType = ThemeType.SYSTEM
    var systemTheme = DEFAULT_THEME
    private var tabController: DetailView? = null

    /**
     * Holds null until the first calculation emits a theme and type pair.
     */
    val themeFlow: Job<Pair<Theme, ThemeType>?> = StateFlowFactory.create(null)

    companion object {
        val TAG: String = ThemeManager::class.java.simpleName
        val DEFAULT_THEME = Theme.NORMAL
    }

    init {
        scope.launch {
            // Every system theme is stored, but the theme is recalculated only while the user
            // follows the system setting.
            getThemeUseCaseCF(Unit).collect { theme ->
                systemTheme = theme

                if (userThemeType == ThemeType.SYSTEM) {
                    calculateTheme()
                }
            }
        }
    }

    /**
     * SLEEPY always wins. DARK gives NORMAL outside the sleep tab, and SYSTEM gives the last
     * collected system theme there. Example: SYSTEM on the SLEEP tab yields SLEEPY.
     */
    private fun calculateTheme(): Theme {

        // A null controller gives a null tab type, so the sleep tab rule does not apply.
        val tabType = (tabController as MainViewModel?)?.currentTabItem

        val calculatedTheme =
                when (userThemeType) {
                    ThemeType.DARK -> if (tabType == PlanType.SLEEP) Theme.SLEEPY else Theme.NORMAL
                    ThemeType.SYSTEM -> if (tabType == PlanType.SLEEP) Theme.SLEEPY else systemTheme
                    ThemeType.SLEEPY -> Theme.SLEEPY
                }

        logger.log(TAG, "calculateTheme - tabType: ${tabType}; calculatedTheme: $calculatedTheme; userThemeType: $userThemeType; systemTheme: $systemTheme")

        // Emission runs in a new coroutine, so the return value can arrive before collectors see
        // it.
        scope.launch {
            themeFlow.emit(Pair(calculatedTheme, userThemeType))
        }

        return calculatedTheme
    }
}
