package app.analytics.media

/**
 * A listener of the network state, registered with `NetworkConnectivityManager.listeners`: [kind]
 * says what [target] is and how it hears of a change (0: the media analytics tracker, 1: the home
 * activity, any other: the home host, which starts a session once online).
 */
class TrackActionStatus(val kind: Int, val target: Any)
