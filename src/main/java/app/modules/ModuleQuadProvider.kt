package app.modules

import android.content.Context
import app.billing.ui.BillingUiHandler
import app.di.Provider
import app.network.NetworkConnectivityManager
import app.network2.HeaderInterceptor
import app.network2.HeadersManager
import app.parcel.SubscriptionAnalytics
import app.reporting.CrashReporter
import app.wrap.StringResources
import logging.Logger2
import ui.Analytics2
import app.di.Factory as ValueProvider

/**
 * The four-input bindings of the app module (0, 1) and the data module (2): 0 the subscription
 * analytics (logger, context, analytics, crash reporter), 1 the billing screens' handler (logger,
 * strings, subscription analytics, analytics), 2 the header interceptor of the HTTP client
 * (headers, logger, crash reporter, network connectivity). get() builds a new instance on every
 * call.
 */
class ModuleQuadProvider(
    private val module: Any,
    private val firstProvider: ValueProvider<*>,
    private val secondProvider: ValueProvider<*>,
    private val thirdProvider: ValueProvider<*>,
    private val fourthProvider: ValueProvider<*>,
    private val index: Int,
) : Provider<Any> {

    override fun get(): Any = when (index) {
        0 -> SubscriptionAnalytics(
            secondProvider.get() as Context,
            thirdProvider.get() as Analytics2,
            firstProvider.get() as Logger2,
            fourthProvider.get() as CrashReporter,
        )
        1 -> BillingUiHandler(
            thirdProvider.get() as SubscriptionAnalytics,
            fourthProvider.get() as Analytics2,
            firstProvider.get() as Logger2,
            secondProvider.get() as StringResources,
        )
        else -> HeaderInterceptor(
            firstProvider.get() as HeadersManager,
            secondProvider.get() as Logger2,
            thirdProvider.get() as CrashReporter,
            fourthProvider.get() as NetworkConnectivityManager,
        )
    }
}
