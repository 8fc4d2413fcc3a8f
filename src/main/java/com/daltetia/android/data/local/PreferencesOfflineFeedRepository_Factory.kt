package com.daltetia.android.data.local

import app.di.Provider
import com.daltetia.android.data.local.preferences.Preferences
import logging.Logger2
import app.di.Factory as ValueProvider

/**
 * Builds a new [PreferencesOfflineFeedRepository] on every get(), from the store and the logger its
 * providers yield at that moment (the component scopes it).
 */
class PreferencesOfflineFeedRepository_Factory(
    private val loggerProvider: ValueProvider<*>,
    private val preferencesProvider: ValueProvider<*>,
) : Provider<Any> {

    override fun get(): Any = PreferencesOfflineFeedRepository(loggerProvider.get() as Logger2, preferencesProvider.get() as Preferences)

    companion object {
        /** A factory taking the logger, the store, in this order. */
        @JvmStatic
        fun create(loggerProvider: ValueProvider<*>, preferencesProvider: ValueProvider<*>) =
            PreferencesOfflineFeedRepository_Factory(loggerProvider, preferencesProvider)
    }
}
