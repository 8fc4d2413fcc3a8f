package app.modules

import android.content.Context
import app.device.DeviceProperties
import app.di.Provider
import app.network.NetworkConnectivityManager
import app.coroutine.ObserveThemeUseCase
import app.theme2.ThemeManager
import logging.Logger2
import app.di.Factory as ValueProvider

/**
 * The app module's two-input bindings: 0 the device properties (logger, context), 1 the network
 * connectivity manager (context, logger), 2 the theme provider (logger, the theme use case).
 * get() builds a new instance on every call; the component scopes all three.
 */
class AppModulePairProvider(
    private val module: app.graphql.Companion,
    private val firstProvider: ValueProvider<*>,
    private val secondProvider: ValueProvider<*>,
    private val index: Int,
) : Provider<Any> {

    override fun get(): Any = when (index) {
        0 -> DeviceProperties(secondProvider.get() as Context)
        1 -> NetworkConnectivityManager(firstProvider.get() as Context, secondProvider.get() as Logger2)
        else -> ThemeManager(firstProvider.get() as Logger2, secondProvider.get() as ObserveThemeUseCase)
    }
}
