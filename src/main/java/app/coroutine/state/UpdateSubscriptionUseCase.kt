package app.coroutine.state

import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.result.ActionKind
import app.result.MCError
import app.result.MCResult
import app.store.RemoteRepository2
import app.store.StateRepository
import app.usecase3.LoggingUseCase
import datastate.DataState
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger2

/**
 * Tells the server of a Play purchase (the UpdateGoogleSubscription mutation) and returns the
 * subscription the server now holds for the user. The server decides: a purchase it does not
 * accept comes back as an error, and nothing here grants access by itself.
 */
class UpdateSubscriptionUseCase(
    logger: Logger2,
    errorReporting: CrashReporter,
    private val remoteRepository: RemoteRepository2,
    private val sessionUseCase: SessionUseCase,
    private val dataStateRepository: StateRepository,
) : LoggingUseCase<ProductPurchase, MCResult>(logger, errorReporting) {

    override fun getKey(): String = "UpdateSubscriptionUseCase"

    override suspend fun resolveWith(params: ProductPurchase): MCResult {
        val result = remoteRepository.updateSubscription(params.productId, params.purchaseToken)
        // Once the server holds a new subscription the cached session is stale, so the next read
        // of it asks the server again.
        if (result.error == null) {
            dataStateRepository.updateState(DataState.STALE)
        }
        return result
    }

    /**
     * As execute, but a server that has not answered within [TIMEOUT_MS] gives an error result.
     */
    suspend fun executeWithTimeout(params: ProductPurchase): MCResult =
        withTimeoutOrNull(TIMEOUT_MS) { execute(params) }
            ?: MCResult(error = MCError("updateSubscription timed out", ActionKind.UNKNOWN))

    companion object {
        const val TIMEOUT_MS = 30_000L
    }
}
