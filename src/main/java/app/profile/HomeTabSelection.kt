package app.profile

import app.home.MainViewModel
import homenav.HomeTab

/*
 * The home host's answers to the bottom-navigation tabs of homenav.HomeTab (ClickDispatcher 9).
 * This build's host shows the home tab as its For you feed; the other tabs are none of the host's
 * screens here (its tabs are app.home.PlanType), so selecting one opens nothing and is logged.
 */

fun MainViewModel.home(argument: Any?) = navigateToHome()

fun MainViewModel.thoughts(argument: Any?) = tabWithoutScreen(HomeTab.THOUGHTS)

fun MainViewModel.sleep(argument: Any?) = tabWithoutScreen(HomeTab.SLEEP)

fun MainViewModel.move(argument: Any?) = tabWithoutScreen(HomeTab.MOVE)

fun MainViewModel.breathe() = tabWithoutScreen(HomeTab.BREATHE)

fun MainViewModel.bodyScan(argument: Any?) = tabWithoutScreen(HomeTab.BODY_SCAN)

fun MainViewModel.music(argument: Any?) = tabWithoutScreen(HomeTab.MUSIC)

private fun MainViewModel.tabWithoutScreen(tab: HomeTab) =
    logger.i("MainViewModel", "tab ${tab.name} selected: no screen for it in this build")
