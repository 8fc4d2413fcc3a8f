/*
 * Loads a bundle by key, preferring the network and keeping a local copy for offline use. Online,
 * it fetches from the remote repository on the IO dispatcher, stores the returned payload in the
 * content repository, and returns the remote result. Offline, it returns the stored bundle as it
 * is.
 */
package app.bundle.fetch

import logging.Logger2
import app.cache.CachePolicy
import app.model.ItemPayload
import app.network.NetworkConnectivityManager
import app.reporting.CrashReporter
import app.result.MCResult
import app.dispatchers.AppDispatchers as AppSchedulers
import app.store.ContentRepository
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase
import com.daltetia.android.domain.usecase.common.MCBundle
import kotlinx.coroutines.withContext

class FetchBundleUseCase(private val networkConnectivityManager: NetworkConnectivityManager, logger: Logger2, private val offlineFeedRepository: ContentRepository, private val remoteRepository: RemoteRepository2, errorReporting: CrashReporter) : LoggingUseCase<String, MCResult>(logger, errorReporting) {

    override suspend fun resolveWith(key: String): MCResult {
        return if (networkConnectivityManager.isNetworkAvailable()) {
            val r = withContext(AppSchedulers.ioDispatcher.value) {
                val PAGE_SIZE = 100
                // Only one request is made, with size 100 and 0 as the next argument, so no
                // further pages are fetched here.
                remoteRepository.fetchBundle(key, PAGE_SIZE, 0, CachePolicy.NETWORK_ONLY)
            }
            (r.success as ItemPayload?)?.let { mcBundle ->
                mcBundle.payload?.let { it1 ->
                    offlineFeedRepository.addItem(
                        it1
                    )
                }
            }
            r
        } else {
            offlineFeedRepository.getBundle(key)
        }
    }

    override fun getKey(): String {
        return "FetchBundleUseCaseCF"
    }
}
