package app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow

/**
 * Runs while the splash lives: each state posted on this LiveData is passed to
 * [SplashViewModel.setPendingState], which re-checks the gates.
 */
suspend fun LiveData<SplashState?>.splashCoroutine(viewModel: SplashViewModel) {
    asFlow().collect { state -> state?.let { viewModel.setPendingState(it) } }
}
