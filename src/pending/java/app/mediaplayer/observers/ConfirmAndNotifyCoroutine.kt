/*
 * Runs the in-app review use case and sends one confirmation event only if it returns true.
 */
package app.mediaplayer.observers

internal suspend fun confirmAndNotifyCoroutine(viewModel: MainViewModel) {
    if (viewModel.inAppReviewUseCase.runOnBackground(Unit)) {
        viewModel.confirmationEvent.send(Unit)
    }
}
