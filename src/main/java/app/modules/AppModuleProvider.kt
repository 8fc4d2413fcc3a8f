package app.modules

import android.app.Application
import android.content.Context
import app.context.ContextHolder as NotificationContextHolder
import app.contract.ViewThemeFactory
import app.di.Provider
import app.remoteconfig.RemoteConfigManager
import app.resources.ResourcesHolder
import app.wrap.ContextHolder
import app.wrap.StringResources
import download.DownloadUtil
import logging.Logger2
import app.di.Factory as ValueProvider

/**
 * The app module's one-input bindings: [index] picks the product, built from what [provider]
 * yields (the application, its context, the logger, ...). get() builds a new instance on every
 * call; the component scopes the ones it shares.
 */
class AppModuleProvider(
    private val module: app.graphql.Companion,
    private val provider: ValueProvider<*>,
    private val index: Int,
) : Provider<Any> {

    override fun get(): Any = when (index) {
        // The context's resources, for the view themes and the mappers.
        0 -> ContextHolder(provider.get() as Context)
        // The application is the app-wide context.
        1 -> provider.get() as Application
        2 -> ResourcesHolder((provider.get() as Context).resources)
        3 -> DownloadUtil(provider.get() as Context)
        4 -> RemoteConfigManager(provider.get() as Logger2)
        // The logger; the flag it is built from (crash reporting) does not change it.
        5 -> Logger2()
        6 -> NotificationContextHolder(provider.get() as Context)
        7 -> StringResources((provider.get() as Context).resources)
        8 -> ViewThemeFactory(provider.get() as ContextHolder)
        else -> throw IllegalArgumentException("index $index")
    }
}
