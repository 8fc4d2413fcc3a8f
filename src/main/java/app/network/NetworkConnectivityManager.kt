/*
 * Tracks whether the device has a usable internet connection and pushes each change to registered
 * listeners. At construction it takes a snapshot from the legacy active-network state. On API 24
 * and above it then registers a callback for validated internet networks over Wi-Fi or cellular.
 * Each callback event records a per-network flag in availabilityMap and calls updateListeners
 * while holding the map's lock. isNetworkAvailable and updateListeners both use the map once any
 * network has reported and otherwise fall back to the initial snapshot. Listeners are added
 * straight to the public listeners set and are dispatched by kind to an analytics tracker, the
 * home activity or the main view model.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import app.analytics.media.MediaAnalyticsTracker
import app.analytics.media.TrackActionStatus
import app.home.MainViewModel
import app.home.ToggleAction
import logging.Logger2
import com.daltetia.android.screen.home.HomeActivity

class NetworkConnectivityManager(
    context: Context,
    private val logger: Logger2
) {

    /**
     * Holds one entry per network the callback has seen. Lost networks stay in the map with false
     * rather than being removed, so once an entry exists the map never empties again.
     */
    private val availabilityMap = mutableMapOf<Network, Boolean>()
    val listeners = mutableSetOf<TrackActionStatus>()
    private var initialAvailability: Boolean?
    private val tag = "MCNetworkConnectivityManager"

    init {
        val networkRequest = NetworkRequest.Builder().apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        }.build()

        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // Without a ConnectivityManager the ?. call yields null, so the snapshot is false rather
        // than unknown.
        @Suppress("DEPRECATION")
        initialAvailability = connectivityManager?.activeNetworkInfo != null
        logger.log(
            tag,
            "init isNetworkAvailable: $initialAvailability; connectivityManager: $connectivityManager"
        )

        // Below API 24 no callback is registered, so availability stays at the initial snapshot
        // for the object's whole life.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                private fun updateAvailability(
                    key: Network,
                    value: Boolean
                ) = synchronized(availabilityMap) {
                    logger.log(
                        tag,
                        "updateAvailability key: $key; current availability: $value; old availabilityMap: $availabilityMap"
                    )
                    availabilityMap[key] = value
                    logger.log(
                        tag,
                        "updateAvailability key: $key; current availability: $value; availabilityMap: $availabilityMap"
                    )
                    updateListeners()
                }

                override fun onAvailable(network: Network) {
                    logger.log(tag, "network availability onAvailable network: $network")
                    // A network counts as up only when its current capabilities include VALIDATED;
                    // if the capabilities are null the value is false.
                    updateAvailability(
                        key = network,
                        value = connectivityManager?.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                            ?: false
                    )
                }

                override fun onLost(network: Network) {
                    logger.log(tag, "network onLost network: $network")
                    updateAvailability(
                        key = network,
                        value = false
                    )
                }
            }
            connectivityManager?.registerNetworkCallback(
                networkRequest,
                networkCallback
            )
        } else {
            updateListeners()
        }
    }

    fun isNetworkAvailable(): Boolean {
        logger.log(
            tag,
            "isNetworkAvailable isNetworkAvailableInitial: ${initialAvailability.toString()}; map: $availabilityMap"
        )

        return synchronized(availabilityMap) {
            when {
                // One validated network is enough: Wi-Fi lost (false) plus cellular validated
                // (true) answers true.
                availabilityMap.isNotEmpty() -> {
                    availabilityMap.containsValue(true)
                }

                else -> initialAvailability ?: true
            }
        }
    }

    fun updateListeners() {
        // Makes the same choice as isNetworkAvailable but without the default of true, so a null
        // snapshot notifies nobody.
        val isAvailability = if (availabilityMap.isNotEmpty()) {
            availabilityMap.containsValue(true)
        } else {
            initialAvailability
        }
        logger.log(
            tag,
            "updateListeners isAvailable: $isAvailability; isNetworkAvailableInitial: $initialAvailability; map: $availabilityMap"
        )
        isAvailability?.let { availability ->
            listeners.forEach { entry ->
                when (entry.kind) {
                    // The cast on target must match kind: 0 is an analytics tracker, 1 the home
                    // activity and anything else the main view model, and a mismatch throws
                    // ClassCastException. The tracker stores the inverse, so availability true
                    // writes is_offline false.
                    0 -> {
                        (entry.target as MediaAnalyticsTracker).properties?.set(
                            "is_offline",
                            !availability
                        )
                    }

                    1 -> {
                        val activity = entry.target as HomeActivity
                        // Network callbacks can arrive off the main thread, so the activity is
                        // updated through runOnUiThread.
                        activity.runOnUiThread {
                            activity.onNetworkAvailabilityChanged(availability)
                        }
                    }

                    else -> {
                        if (availability) {
                            val mainViewModel = entry.target as MainViewModel
                            // Only when connectivity returns: a saved token with no current
                            // session runs the session use case with a ToggleAction and no
                            // completion.
                            if (mainViewModel.sessionUseCase.hasToken() && mainViewModel.sessionUseCase.getSession() == null) {
                                mainViewModel.sessionUseCase.execute(
                                    status = ToggleAction(),
                                    completion = null
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
