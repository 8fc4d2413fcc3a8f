package app.providers.eight

import android.content.Context
import app.badges.usecase.FetchMobileConfigUseCase
import app.coroutine2.FetchAmbientSoundGroupsUseCase
import app.device.DeviceProperties
import app.device.push.RegisterDeviceUseCase
import app.di.Provider
import app.network.NetworkConnectivityManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.store.AppPreferences
import app.store.InMemoryDataFeedRepository
import app.store.InMemoryRepository
import app.store.RemoteRepository
import app.talrezo.DeleteDownloadedMediaUseCase
import app.talrezo.GetDownloadedMediaListUseCase
import app.util3.AuthTokenUtils
import app.di.Factory as ValueProvider
import download.DownloadUtil
import download.MediaDownloadManager
import logging.Logger2
import schedulers.ObserverThread
import ui.Analytics2
import ui.display.ImagePreloader
import java.util.concurrent.Executor

/**
 * One Provider type serves the eight-slot bindings. get() builds a new instance on every call;
 * whether the dependencies are shared depends on the providers passed in.
 */
class EightProviderFactory(
    val firstProvider: ValueProvider<*>,
    val secondProvider: ValueProvider<*>,
    val thirdProvider: ValueProvider<*>,
    val fourthProvider: ValueProvider<*>,
    val fifthProvider: ValueProvider<*>,
    val sixthProvider: ValueProvider<*>,
    val seventhProvider: ValueProvider<*>,
    val eighthProvider: ValueProvider<*>,
    // Selects which binding get() creates
    val switchIndex: Int
) : Provider<Any?> {

    /**
     * Slots map to constructor parameters by position, and the mapping differs for each binding.
     * Values are cast unchecked, so a provider of the wrong type fails with ClassCastException
     * only when get() runs, not at construction. Any index without a branch reaches the else
     * branch.
     */
    override fun get(): Any? {
        return when (switchIndex) {
            0, 1 -> FetchMobileConfigUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                sixthProvider.get() as ImagePreloader,
                seventhProvider.get() as AppPreferences,
                eighthProvider.get() as InMemoryDataFeedRepository
            )
            2 -> SessionUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as app.fetch.RemoteRepository,
                sixthProvider.get() as InMemoryRepository,
                seventhProvider.get() as AppPreferences,
                eighthProvider.get() as AuthTokenUtils
            )
            3 -> RegisterDeviceUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                sixthProvider.get() as AppPreferences,
                seventhProvider.get() as DeviceProperties,
                eighthProvider.get() as Analytics2
            )
            // The constructor takes context, connectivity manager, logger, ambient sound groups,
            // delete, list, image loader, download util. The locals keep the providers queried in
            // slot order.
            else -> {
                val context = firstProvider.get() as Context
                val downloadUtil = secondProvider.get() as DownloadUtil
                val deleteDownloadedMedia = thirdProvider.get() as DeleteDownloadedMediaUseCase
                val imageLoader = fourthProvider.get() as ImagePreloader
                val logger = fifthProvider.get() as Logger2
                val fetchAmbientSoundGroups = sixthProvider.get() as FetchAmbientSoundGroupsUseCase
                val getDownloadedMediaList = seventhProvider.get() as GetDownloadedMediaListUseCase
                val networkConnectivityManager = eighthProvider.get() as NetworkConnectivityManager
                MediaDownloadManager(
                    context, networkConnectivityManager, logger, fetchAmbientSoundGroups, deleteDownloadedMedia,
                    getDownloadedMediaList, imageLoader, downloadUtil
                )
            }
        }
    }
}
