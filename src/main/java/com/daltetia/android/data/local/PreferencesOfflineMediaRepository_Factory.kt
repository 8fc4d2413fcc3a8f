package com.daltetia.android.data.local

import app.di.Provider
import com.daltetia.android.data.local.preferences.Preferences
import logging.Logger2
import app.di.Factory as ValueProvider

/**
 * Builds a new [PreferencesOfflineMediaRepository] on every get(), from the store and the logger its
 * providers yield at that moment (the component scopes it).
 */
class PreferencesOfflineMediaRepository_Factory(
    private val preferencesProvider: ValueProvider<*>,
    private val loggerProvider: ValueProvider<*>,
) : Provider<Any> {

    override fun get(): Any = PreferencesOfflineMediaRepository(preferencesProvider.get() as Preferences, loggerProvider.get() as Logger2)

    companion object {
        /** A factory taking the store, the logger, in this order. */
        @JvmStatic
        fun create(preferencesProvider: ValueProvider<*>, loggerProvider: ValueProvider<*>) =
            PreferencesOfflineMediaRepository_Factory(preferencesProvider, loggerProvider)
    }
}
