package app.modules

import android.content.Context
import app.analytics.media.MediaAnalyticsTracker
import app.billing.BillingManager
import app.coroutine.state.UpdateSubscriptionUseCase
import app.di.Provider
import app.network.NetworkConnectivityManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.review.ReviewRequester
import logging.Logger2
import ui.Analytics2
import app.di.Factory as ValueProvider

/**
 * The app module's three-input bindings: 0 the billing manager the home and player activities
 * get (logger, subscription update, session), 1 the in-app review requester (context, logger,
 * crash reporter), 2 the player's analytics events (logger, analytics, network connectivity).
 * get() builds a new instance on every call.
 */
class AppModuleTripleProvider(
    private val module: app.graphql.Companion,
    private val firstProvider: ValueProvider<*>,
    private val secondProvider: ValueProvider<*>,
    private val thirdProvider: ValueProvider<*>,
    private val index: Int,
) : Provider<Any> {

    override fun get(): Any = when (index) {
        0 -> BillingManager(
            firstProvider.get() as Logger2,
            secondProvider.get() as UpdateSubscriptionUseCase,
            thirdProvider.get() as SessionUseCase,
        )
        1 -> ReviewRequester(
            firstProvider.get() as Context,
            secondProvider.get() as Logger2,
            thirdProvider.get() as CrashReporter,
        )
        else -> MediaAnalyticsTracker(
            firstProvider.get() as Logger2,
            secondProvider.get() as Analytics2,
            thirdProvider.get() as NetworkConnectivityManager,
        )
    }
}
