/*
 * Bottom-sheet view model whose only step after a submit is to raise a one-shot dismiss event,
 * which the fragment answers by closing.
 */
package app.provider

import app.base.SingleLiveEvent
import app.user.UpdateUserUseCase
import logging.Logger2
import ui.Analytics2

class ProvideEmailBottomSheetViewModel(
    logger: Logger2,
    analytics: Analytics2,
    updateUserUseCase: UpdateUserUseCase,
) : BaseProvideEmailViewModel(logger, analytics, updateUserUseCase) {
    val dismissEvent = SingleLiveEvent<Unit>()

    override fun onContinue() {
        dismissEvent.k(Unit)
    }
}
