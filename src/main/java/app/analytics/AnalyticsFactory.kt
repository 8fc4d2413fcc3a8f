/*
 * Assembles the app's analytics object for the dependency graph from eleven untyped providers. A
 * value is pulled from each only when get() is asked, and the values are passed by position to the
 * MCAppAnalytics constructor. The fields must therefore stay in that constructor's parameter
 * order, and a new dependency needs both a field and an argument.
 */
package app.analytics

import android.content.Context
import app.campaign.CampaignUseCase
import app.device.DeviceProperties
import app.di.Provider
import app.events.batch.BatchEventsManager
import app.parcel.MCAppAnalytics
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.theme2.ThemeProvider
import app.util3.AuthTokenUtils
import app.widget2.WidgetSizeUpdater
import display.DisplayInfo
import logging.Logger2
import app.di.Factory as ValueProvider

/**
 * Builds the app's analytics ([MCAppAnalytics]) on every get(), from what its eleven providers
 * yield at that moment, in its constructor order (the component scopes it: one analytics for the
 * app).
 */
class AnalyticsFactory(
    private val contextProvider: ValueProvider<*>,
    private val loggerProvider: ValueProvider<*>,
    private val devicePropertiesProvider: ValueProvider<*>,
    private val batchEventsManagerProvider: ValueProvider<*>,
    private val sessionUseCaseProvider: ValueProvider<*>,
    private val displayInfoProvider: ValueProvider<*>,
    private val campaignUseCaseProvider: ValueProvider<*>,
    private val crashReporterProvider: ValueProvider<*>,
    private val authTokenUtilsProvider: ValueProvider<*>,
    private val widgetSizeUpdaterProvider: ValueProvider<*>,
    private val themeProviderProvider: ValueProvider<*>,
) : Provider<Any> {

    /**
     * Each value is cast here because the providers are star-typed, so a provider bound to the
     * wrong type passes construction and fails only on the first get() with ClassCastException.
     */
    override fun get(): Any = MCAppAnalytics(
        contextProvider.get() as Context,
        loggerProvider.get() as Logger2,
        devicePropertiesProvider.get() as DeviceProperties,
        batchEventsManagerProvider.get() as BatchEventsManager,
        sessionUseCaseProvider.get() as SessionUseCase,
        displayInfoProvider.get() as DisplayInfo,
        campaignUseCaseProvider.get() as CampaignUseCase,
        crashReporterProvider.get() as CrashReporter,
        authTokenUtilsProvider.get() as AuthTokenUtils,
        widgetSizeUpdaterProvider.get() as WidgetSizeUpdater,
        themeProviderProvider.get() as ThemeProvider,
    )
}
