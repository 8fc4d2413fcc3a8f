package z9

import app.dispatch3.FetchSettings
import java.util.concurrent.Callable
import lg.RemoteConfig

/**
 * Part of the Remote Config STAND-IN (see lg/RemoteConfig.kt). Kind 4: stores [settings] as the
 * remote config's fetch settings (its fetch timeout and minimum fetch interval, in seconds).
 */
class CallableTask(
    private val kind: Int,
    private val remoteConfig: RemoteConfig,
    private val settings: FetchSettings,
) : Callable<Void?> {
    override fun call(): Void? {
        when (kind) {
            4 -> remoteConfig.fetcher.metadata.prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeout)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval)
                .commit()
            else -> throw IllegalArgumentException("kind $kind")
        }
        return null
    }
}
