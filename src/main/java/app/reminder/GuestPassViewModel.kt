package app.reminder

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import app.access.AccessLimitsUseCase
import app.mapper.UiModelMapperFactory
import app.result.MCResult
import app.usecase.subscribe
import app.wrap.StringResources
import logging.Logger2
import passinfo.PassCardItem
import ui.Analytics2
import workflow.WorkflowViewModel

/**
 * The guest pass screen's model: it asks for the user's guest passes ([AccessLimitsUseCase]),
 * keeps the answer as [guestPassResult] (its payload an app.signup.IntPair of all passes and
 * passes left) and publishes it as the pass card ([guestPassState]). Each pass sent
 * (MultiCaseCallback case 14) counts one down and publishes the card again.
 */
class GuestPassViewModel(
    logger: Logger2,
    analytics: Analytics2,
    private val accessLimitsUseCase: AccessLimitsUseCase,
    private val uiModelMapperFactory: UiModelMapperFactory,
    val stringResources: StringResources
) : WorkflowViewModel(logger, analytics) {
    var guestPassResult: MCResult? = null
    val guestPassState = o0<PassCardItem>()

    /** ScreenType names no guest pass page, so the page info keeps no screen type. */
    override fun populatePageInfo(screen: u3_2) {
        setScreenReady(true)
    }

    override fun setupComponents() {
        accessLimitsUseCase.subscribe({ result ->
            guestPassResult = result as MCResult
            publishState(result)
        }, null)
    }

    /** Posts the card of [result]; a result without passes (a failed fetch) posts nothing. */
    fun publishState(result: MCResult) {
        val state = uiModelMapperFactory.create(null, PassCardItem::class.java).fromDomain(result)
        (state.data as PassCardItem?)?.let { guestPassState.k(it) }
    }

    /** The fetch is disposed first, so no answer reaches a cleared model. */
    override fun onCleared() {
        accessLimitsUseCase.dispose()
        super.onCleared()
    }
}
