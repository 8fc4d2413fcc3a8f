/*
 * Builds a new object on each get() call, picking the type by the index c and passing the value
 * obtained from b as its one constructor argument. Nothing is cached, so two calls give two
 * instances. The value from b must have the runtime type the chosen branch casts to, or get()
 * throws; index 5 needs a Context and hands on only its display metrics. Indices 0–25 map to fixed
 * types, and any other index yields a PingTimer.
 */
package app.repository

import android.content.Context
import api.handler.DataModelHandlerFactory
import app.di.Provider
import app.local.LocalRepositoryHolder
import app.store.AppPreferences
import app.store.InMemoryDataFeedRepository
import app.store.MediaDownloadStore
import app.store.StateRepository
import app.store.ThemeStore
import app.store.WidgetStore
import app.reporting.CrashReporter
import app.viewmodel.ViewModelFactory
import app.coroutine.ObserveThemeUseCase
import app.coroutine.SetThemeUseCase
import app.coroutine2.GetAmbientSoundVolume
import app.coroutine2.GetInMemoryAmbientSounds
import app.coroutine2.SetAmbientSoundVolume
import app.coroutine3.DataStateUpdateUseCase
import app.coroutine3.DataStateValueUseCase
import app.home3.SetCurrentStreakVisibleUseCase
import app.home3.SetMoodCheckInVisibleUseCase
import app.talrezo.DeleteDownloadedMediaUseCase
import app.talrezo.GetDownloadedMediaListUseCase
import app.talrezo.IsMediaDownloadedUseCase
import app.subtitles.usecase.GetSubtitlesToggledOnUseCase
import app.subtitles.usecase.SetSubtitlesToggledOnUseCase
import app.widget2.WidgetSizeUpdater
import domain.onboarding.OnboardingSkipChecker
import logging.Logger2
import app.di.Factory as ValueProvider
import timer.PingTimer
import ui.display.DeviceScreen
import ui.display.ImagePreloader
import app.image.ClientConfig
import display.DisplayInfo

class SwitchingProvider (b: ValueProvider<*>, c: Int):
    Provider<Any> {
    override fun get(): Any {
        return when(c){
            0 -> {
                // Indices 0 to 2 build the three repositories, each needing only a logger.
                AppDataStateRepository(reference.get() as Logger2) as Any
            }
            1 -> {
                AppInMemoryRepository(reference.get() as Logger2) as Any
            }
            2 -> {
                SessionRepository(reference.get() as Logger2) as Any
            }
            3 -> {
                DataModelHandlerFactory(reference.get() as CrashReporter) as Any
            }
            4 -> {
                // At runtime only the map type is checked; key and value types are erased, so
                // wrong entries surface only when ViewModelFactory reads them.
                ViewModelFactory(reference.get() as MutableMap<Class<out androidx.lifecycle.ViewModel>, javax.inject.Provider<out androidx.lifecycle.ViewModel>>) as Any
            }
            5 -> {
                val context: Context = reference.get() as Context
                val displayMetrics = context.resources.displayMetrics
                DeviceScreen(displayMetrics) as Any
            }
            6 -> {
                // A null from b fails this non-null cast and throws.
                CrashReporter(reference.get() as Boolean) as Any
            }
            7 -> {
                ClientConfig(reference.get() as DisplayInfo) as Any
            }
            8 -> {
                LocalRepositoryHolder(reference.get() as AppPreferences) as Any
            }
            9 -> {
                // Indices 9, 12 and 13 take the InMemoryDataFeedRepository and StateRepository
                // interfaces, which AppInMemoryRepository and AppDataStateRepository implement.
                GetInMemoryAmbientSounds(reference.get() as InMemoryDataFeedRepository) as Any
            }
            10 -> {
                GetAmbientSoundVolume(reference.get() as AppPreferences) as Any
            }
            11 -> {
                SetAmbientSoundVolume(reference.get() as AppPreferences) as Any
            }
            12 -> {
                DataStateValueUseCase(reference.get() as StateRepository) as Any
            }
            13 -> {
                DataStateUpdateUseCase(reference.get() as StateRepository) as Any
            }
            14 -> {
                SetCurrentStreakVisibleUseCase(reference.get() as AppPreferences) as Any
            }
            15 -> {
                SetMoodCheckInVisibleUseCase(reference.get() as AppPreferences) as Any
            }
            16 -> {
                DeleteDownloadedMediaUseCase(reference.get() as MediaDownloadStore) as Any
            }
            17 -> {
                GetDownloadedMediaListUseCase(reference.get() as MediaDownloadStore) as Any
            }
            18 -> {
                IsMediaDownloadedUseCase(reference.get() as MediaDownloadStore) as Any
            }
            19 -> {
                OnboardingSkipChecker(reference.get() as AppPreferences) as Any
            }
            20 -> {
                GetSubtitlesToggledOnUseCase(reference.get() as AppPreferences) as Any
            }
            21 -> {
                SetSubtitlesToggledOnUseCase(reference.get() as AppPreferences) as Any
            }
            22 -> {
                ObserveThemeUseCase(reference.get() as ThemeStore) as Any
            }
            23 -> {
                SetThemeUseCase(reference.get() as ThemeStore) as Any
            }
            24 -> {
                WidgetSizeUpdater(reference.get() as WidgetStore) as Any
            }
            25 -> {
                // Unlike index 5, the Context itself is passed on.
                ImagePreloader(reference.get() as Context) as Any
            }
            else -> {
                // Reached for every index outside 0–25, negatives included, so an unknown index
                // gives a PingTimer instead of an error.
                PingTimer(reference.get() as Logger2) as Any
            }
        }
    }
    /**
     * These are set during construction, before any get() call can happen; get() reads these
     * properties, because constructor parameters are not visible inside member functions.
     */
    private val reference = b
    private val c = c
}
