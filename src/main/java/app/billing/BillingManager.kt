/*
 * Wraps a Play Billing client for one screen. initialize builds the client bound to an activity.
 * fetchProducts, launchPurchaseFlow and connect each run a connect coroutine on the background
 * dispatcher; that coroutine gives connectionListener a pending action and starts the connection.
 * Purchases come back through purchasesListener, and updateSubscriptionInServer reports each one
 * to the server under a mutex before acknowledging it with Play. The state these calls share is
 * billingClient, the destroyed flag (set on destroy, cleared by each connect coroutine) and the
 * weak activity reference, and initialize has to run before anything that touches billingClient.
 */
package app.billing

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.model.ItemPayload
import app.coroutine.state.ProductPurchase
import app.coroutine.state.UpdateSubscriptionUseCase
import app.dispatchers.AppDispatchers
import app.plan.SessionUseCase
import app.responses.BillingResponseLambda
import logging.Logger2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class BillingManager(
    val logger: Logger2,
    private val updateSubscriptionUseCase: UpdateSubscriptionUseCase,
    private val sessionUseCase: SessionUseCase
) : LifecycleObserver, BillingEventHandler{

    /**
     * Held weakly so the manager does not keep the activity from being garbage-collected.
     */
    var activityRef: WeakReference<Activity>? = null
    /**
     * Assigned in initialize; any call that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    /**
     * Atomic because it is written both by the lifecycle callback on the main thread and by
     * connect coroutines on the background dispatcher.
     */
    val destroyed = AtomicBoolean(false)
    /**
     * Serializes updateSubscriptionInServer, so two purchases are never sent and acknowledged at
     * the same time.
     */
    private val mutex = Mutex()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        logger.debug("BillingManager", "onDestroy")
        destroyed.set(true)
    }

    suspend fun fetchProducts(products: Map<String, List<String>>, callback: (List<ProductDetails>?, BillingEvent) -> Unit) {
        logger.debug("BillingManager", "fetchProducts - $products")
        // The coroutine object is accepted as the block because it implements suspend
        // (CoroutineScope) -> Unit. The call returns once the connection has been started, and the
        // products reach callback later.
        withContext(
            AppDispatchers.background.value,
            FetchProductsCoroutine(manager=this,callback=callback,products=products)
        )
    }

    /**
     * The client gets this listener in initialize, so purchase updates from Play arrive here.
     */
    val purchasesListener = PurchaseUpdateListener(this)

    /**
     * Passed to every startConnection; each connect coroutine sets its setupCallback and zeroes
     * mRetries before connecting.
     */
    val connectionListener = BillingSetupListener(this)

    /**
     * Computed by SerializerProvider on first access and cached after that.
     */
    val deferredValue by lazy(SerializerProvider)

    fun initialize(activity: Activity) {
        activityRef = WeakReference(activity)
        // Pending purchases are enabled for one-time products, so purchases that complete after
        // the flow closes are still reported to purchasesListener.
        BillingClient.newBuilder(activity)
            .setListener(purchasesListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build().apply {
                billingClient = this
            }
    }


    /**
     * Connects, then opens Play's purchase screen for [productDetails], with the subscription offer
     * named by [offerId] when there is one. The purchase itself comes back through
     * purchasesListener; a failed connection or launch comes back through callback.
     */
    suspend fun launchPurchaseFlow(
        productDetails: ProductDetails,
        offerId: String?,
        callback: (BillingEvent?, MCPlanSubscription?) -> Unit
    ) {
        logger.debug("BillingManager", "launchPurchaseFlow - ${productDetails.productId}; offer: $offerId")
        // A null offerId is passed on as an empty string.
        withContext(
            AppDispatchers.background.value,
            ConnectCoroutine(manager=this,callback=callback,flag=true,params=productDetails,productType=offerId ?: "")
        )
    }

    /**
     * Connects without a product or purchase request; callback may be null and is passed on as is.
     */
    suspend fun connect(callback: ((BillingEvent?, MCPlanSubscription?) -> Unit)?) {
        withContext(
            AppDispatchers.background.value,
            ReconnectCoroutine(manager=this,callback=callback)
        )

    }



    companion object {



        // Sends the purchase to the server and acknowledges it once the subscription is updated.
        @JvmStatic
        suspend fun updateSubscriptionInServer(
            manager: BillingManager,
            purchase: Purchase,
            callback: ((BillingEvent?, MCPlanSubscription?) -> Unit)?
        ) { manager.run {
                // Held from before the server call until the acknowledgement has been requested,
                // so concurrent callers wait here.
                mutex.lock()
                // The early return in the error branch still leaves through this try, so finally
                // releases the lock.
                try {
                    logger.debug("BillingManager", "updateSubscriptionInServer - purchase: ${purchase.products}")
                    // Sends the purchase's first product id, or an empty string if it lists none,
                    // together with its token.
                    val result = updateSubscriptionUseCase.executeWithTimeout(
                        ProductPurchase(
                            purchase.products.getOrNull(0) ?: "",
                            purchase.purchaseToken
                        )
                    )

                    (((result.success as ItemPayload?)?.payload as MCPlanSubscription?) ?: run {
                            // Reached when success or its payload is null. A success of another
                            // non-null type would throw ClassCastException at the casts instead.
                            logger.error("BillingManager", "error while updating subscription: ${result.error?.code}")
                            callback?.invoke(
                                BillingEvent.UPDATE_SUBSCRIPTION_ERROR,
                                null
                            )
                            // Returns from updateSubscriptionInServer itself, not just from run,
                            // so a failed update is never acknowledged.
                            return
                        })
                        .also { sub->
                            val ss: Int = purchase.purchaseState
                            // The purchase state is only logged; whether to acknowledge depends on
                            // isAcknowledged alone.
                            logger.debug("BillingManager", "updating subscription success - acknowledging Purchase - state: $ss; isAcknowledged: ${purchase.isAcknowledged}")
                            // Example: a new purchase with isAcknowledged false is acknowledged,
                            // and its result goes to BillingResponseLambda with the subscription.
                            // One that is already acknowledged is reported at once as
                            // ALREADY_ACKNOWLEDGED.
                            if (!purchase.isAcknowledged) {
                                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)

                                // acknowledgePurchase returns at once, so its result reaches the
                                // response handler after the lock has been released.
                                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(),
                                    BillingResponseLambda(manager, callback, sub, 9))
                            } else {
                                callback?.invoke(BillingEvent.ALREADY_ACKNOWLEDGED, sub)
                            }
                        }
                } finally {
                    mutex.unlock()
                }
            }
        }

        // Maps a Play Billing response code to a BillingEvent.
        @JvmStatic
        fun mapResponseCode(code: BillingResult?): BillingEvent {
            // Example: responseCode 7 gives ITEM_ALREADY_OWNED. A null result, or a code not
            // listed such as 12, falls through to PURCHASES_GENERIC_ERROR, the same event as 6.
            return when (code?.responseCode) {
                0 -> BillingEvent.GENERAL_SUCCESS
                7 -> BillingEvent.ITEM_ALREADY_OWNED
                8 -> BillingEvent.ITEM_NOT_OWNED
                4 -> BillingEvent.ITEM_UNAVAILABLE
                3 -> BillingEvent.BILLING_UNAVAILABLE
                5 -> BillingEvent.DEVELOPER_ERROR
                6 -> BillingEvent.PURCHASES_GENERIC_ERROR
                -1 -> BillingEvent.SERVICE_DISCONNECTED
                -3 -> BillingEvent.SERVICE_TIMEOUT
                2 -> BillingEvent.SERVICE_UNAVAILABLE
                1 -> BillingEvent.USER_CANCELED
                else -> BillingEvent.PURCHASES_GENERIC_ERROR
            }
        }
    }

}
