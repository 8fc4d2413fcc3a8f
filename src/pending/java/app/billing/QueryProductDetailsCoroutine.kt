/*
 * Starts a product-details query on the billing client and suspends on slot until
 * ProductDetailsResponseListener fills it, returning whatever the slot holds. Each branch either
 * answers the listener at once or starts the async action, so await is reached with a response
 * given or pending.
 */
package app.billing

import app.handlers.ProductDetailsResponseListener
import billingclient.BillingClient
import billingclient.BillingResponses
import billingclient.ProductDetails
import billingclient.QueryProductDetailsParams
import billingclient.ToggleAction
import billingevents.EventFactory
import com.google.android.gms.internal.play_billing.zzb
import coroutines.CompletableContinuationSlot
import coroutines.ContinuationSlot

/**
 * Queries for in-app products on Google Play.
 */
suspend fun queryProductDetailsCoroutine(owner: BillingManager, params: QueryProductDetailsParams): Any? {
    val client: BillingClient = owner.billingClient
    val slot: ContinuationSlot = CompletableContinuationSlot(true)
    val listener = ProductDetailsResponseListener(slot)

    // When the client is not ready or cannot query product details, an event is logged and the
    // listener is answered at once with the error and an empty list, so await resumes without any
    // query.
    when {
        !client.isReady() -> {
            val difficulty = BillingResponses.serviceDisconnected
            val event = EventFactory.create(2, 7, difficulty)
            client.eventLogger.logEvent(event)
            listener.onProductDetailsResponse(difficulty, ArrayList<ProductDetails>())
        }

        !client.productDetailsSupported -> {
            zzb.zzj("BillingClient", "Querying product details is not supported.")
            val difficulty = BillingResponses.productDetailsNotSupported
            val event = EventFactory.create(20, 7, difficulty)
            client.eventLogger.logEvent(event)
            listener.onProductDetailsResponse(difficulty, ArrayList<ProductDetails>())
        }

        else -> {
            val action = ToggleAction(client, params, listener, 0)
            val timeout = androidx.appcompat.widget.k_2(client, listener, 0x0E)
            // A null from executeAsync is treated as a failed start: the client's failure result
            // is logged and passed to the listener.
            if (client.executeAsync(action, 30_000L, timeout, client.handler) == null) {
                val failure = client.failureResult()
                val rtEvent = EventFactory.create(25, 7, failure)
                client.eventLogger.logEvent(rtEvent)
                listener.onProductDetailsResponse(failure, ArrayList<ProductDetails>())
            }
        }
    }

    return slot.await()
}
