/*
 * Resolves a bundle's type from a key string. With a network connection, it asks the remote
 * repository on the IO dispatcher with a network-only cache policy and returns that result
 * unchanged. Offline, it reads the locally stored bundle and builds a new result that holds only
 * its type.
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
import com.daltetia.android.domain.usecase.common.MCBundleType
import kotlinx.coroutines.withContext

class FetchBundleTypeUseCase(private val connectivityManager: NetworkConnectivityManager, logger: Logger2, private val offlineFeedRepository: ContentRepository, private val remoteRepository: RemoteRepository2, errorReporting: CrashReporter) : LoggingUseCase<String, MCResult>(logger, errorReporting) {

    override suspend fun resolveWith(key: String): MCResult {
        return if (connectivityManager.isNetworkAvailable()) {
            withContext(AppSchedulers.ioDispatcher.value) {
                remoteRepository.getBundleType(key, CachePolicy.NETWORK_ONLY)
            }
        } else {
            // A null success passes through the nullable casts, so the offline result is still a
            // success with a null type rather than an error. A success of another class would
            // throw ClassCastException.
            val mcBundle = offlineFeedRepository.getBundle(key).success as ItemPayload?
            MCResult(
                success = ItemPayload(
                    (mcBundle?.payload as MCBundle?)?.type, null
                )
            )
        }
    }

    override fun getKey(): String {
        return "FetchBundleTypeUseCaseCF"
    }
}
