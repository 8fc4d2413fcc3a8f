package app.dispatch3

import mg.Fetcher

/**
 * Part of the Remote Config STAND-IN (see lg/RemoteConfig.kt): the remote config's fetch settings
 * (FirebaseRemoteConfigSettings), in seconds.
 */
class FetchSettings(
    var fetchTimeout: Long = 60L,
    var minimumFetchInterval: Long = Fetcher.DEFAULT_MINIMUM_FETCH_INTERVAL,
)
