/*
 * Routes each broadcast to one of several owner objects, chosen by an integer kind fixed at
 * construction, and casts the stored target to the type that kind expects before acting on it. The
 * convenience constructors pair each target type with its kind, for example a Runner with 4 and a
 * MediaNotification with 5, so that the cast in onReceive matches. The kinds cover network-type
 * classification, result parsing, notification media controls, a custom-tab relaunch and a
 * one-shot connectivity wait that unregisters itself. Any kind not listed forwards an event name
 * and an argument bundle to an analytics tracker. registerConnectivityReceiver works only for a
 * receiver built with the v_2 constructor, because it casts the target to that type.
 */
package app.handlers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import app.analytics.AnalyticsEvent
import app.internal.Failures
import app.logging.FeatureLogger
import app.media.BuildVersion
import app.media.SignalState
import app.media.TelephonyListener
import app.player.CastPlayer
import app.player.PlayerBase
import app.dispatch2.PlayerImpl
import app.player.listeners.MediaNotification
import app.receivers.DispatchHandlerTarget
import app.runner.Runner
import app.tasks.TaskRunnable
import app.tasks.TaskRunner
import app.tasks2.ResultParser
import app.tasks2.ResultSink
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONException
import org.json.JSONObject

class ActionReceiver : BroadcastReceiver {

    companion object {
        const val KIND_NONE: Int = 0
    }

    /**
     * Selects the onReceive branch. It must agree with the runtime type of target, because the
     * branches cast target without checking, and a mismatch throws ClassCastException.
     */
    @JvmField
    var kind: Int

    /**
     * Mutable so that the kind 10 branch can clear it after its single use. That branch tests for
     * null first, so a broadcast delivered after the clear does nothing.
     */
    @JvmField
    var target: Any?

    constructor(obj: Any?, i2: Int) : super() {
        this.kind = i2
        this.target = obj
    }

    constructor(firebaseReceiverTask: com.google.firebase.messaging.v_2) : super() {
        this.kind = 10
        this.target = firebaseReceiverTask
    }

    constructor(runner: Runner) : this(runner, 4)

    constructor(resultSink: ResultSink) : this(resultSink, 3)

    constructor(signalState: SignalState) : this(signalState, 1)

    constructor(mediaNotification: MediaNotification) : this(mediaNotification, 5)

    /**
     * Registers this receiver for connectivity-change broadcasts on the Context returned by a() on
     * the target. The kind 10 branch of onReceive later unregisters from the Context given by that
     * same call.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable(
                "FirebaseMessaging",
                3
            ) || Build.VERSION.SDK_INT == 23 && Log.isLoggable(
                "FirebaseMessaging",
                3
            )
        ) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intentFilter: IntentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        val i: Context =
            (this.target as com.google.firebase.messaging.v_2).a()
        i.registerReceiver(this, intentFilter)
    }

    /**
     * Dispatches only on kind. Kinds 0, 1, 2, 4, 7, 8 and 10 ignore the intent's contents, and
     * only kind 1 uses the context parameter.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (this.kind) {
            0 -> (this.target as ReceiverOwner).onReceived()
            1 -> {
                // Network code sent to SignalState. It stays 0 when no ConnectivityManager is
                // available or when reading the active network throws SecurityException. No
                // network, or a disconnected one, gives 1.
                var i2: Int = 0
                val connectivityManager: ConnectivityManager? =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                if (connectivityManager != null) {
                    var activeNetworkInfo2: NetworkInfo? = null
                    var readFailed = false
                    try {
                        activeNetworkInfo2 = connectivityManager.activeNetworkInfo
                    } catch (unused: SecurityException) {
                        readFailed = true
                    }
                    if (!readFailed) {
                        if (activeNetworkInfo2 == null || !activeNetworkInfo2.isConnected()) {
                            i2 = 1
                        } else {
                            // The type decides first. For types 0, 4 and 5 the subtype refines it:
                            // subtype 13 gives 5 and subtype 2 gives 3. Type 1 gives 2, type 6
                            // gives 5, and any unlisted type gives 8.
                            when (activeNetworkInfo2.type) {
                                0, 4, 5 -> when (activeNetworkInfo2.subtype) {
                                    1, 2 -> i2 = 3
                                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> i2 = 4
                                    13 -> i2 = 5
                                    18 -> i2 = 2
                                    20 -> {
                                        // Subtype 20 gives 9 only from SDK 29 on, and 0 below
                                        // that.
                                        i2 = if (BuildVersion.SDK_INT >= 29) 9 else 0
                                    }
                                    else -> i2 = 6
                                }
                                1 -> i2 = 2
                                6 -> i2 = 5
                                9 -> i2 = 7
                                else -> i2 = 8
                            }
                        }
                    }
                }
                // On SDK 31 and later a code of 5 is not reported directly. Instead a
                // TelephonyListener for the signal state is registered on the main executor and
                // unregistered right after, and 5 is reported only if either call throws a
                // RuntimeException. Any other code, or any code below SDK 31, goes straight to
                // updateNetworkType.
                if (BuildVersion.SDK_INT < 31 || i2 != 5) {
                    SignalState.updateNetworkType(this.target as SignalState, i2)
                } else {
                    val signalState: SignalState = this.target as SignalState
                    try {
                        val telephonyManager: TelephonyManager =
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        telephonyManager.javaClass
                        val telephonyListener: TelephonyListener =
                            TelephonyListener(signalState)
                        telephonyManager.registerTelephonyCallback(
                            context.mainExecutor,
                            telephonyListener
                        )
                        telephonyManager.unregisterTelephonyCallback(telephonyListener)
                    } catch (runtimeException: RuntimeException) {
                        SignalState.updateNetworkType(signalState, 5)
                    }
                }
            }
            2 -> {
                Failures.fail(this.target)
                throw NullPointerException()
            }
            // Broadcasts replayed at registration are skipped, so the sink updates only on fresh
            // ones. The result is parsed from the intent with the sink's own options and hints.
            3 -> if (!this.isInitialStickyBroadcast()) {
                (this.target as ResultSink).update(
                    ResultParser.parse(
                        context,
                        intent,
                        (this.target as ResultSink).options,
                        (this.target as ResultSink).hints
                    )
                )
            }
            // Same replay guard as kind 3.
            4 -> if (!this.isInitialStickyBroadcast()) {
                (this.target as Runner).handleBroadcast()
            }
            5 -> {
                val mediaNotification: MediaNotification = this.target as MediaNotification
                val player: CastPlayer? = mediaNotification.player
                // Acts only if a player is attached, the notification is started and the intent's
                // INSTANCE_ID matches this notification's id. An intent without that extra
                // defaults to the current id and so passes the check.
                if (player != null && mediaNotification.isStarted && intent.getIntExtra(
                        "INSTANCE_ID",
                        mediaNotification.instanceId
                    ) == (this.target as MediaNotification).instanceId
                ) {
                    val action: String? = intent.action
                    // Each action is matched by exact string and gated on isCommandAvailable with
                    // its own command number. An action the player does not allow is ignored
                    // without any error.
                    if ("androidx.media3.ui.notification.play".equals(action)) {
                        BuildVersion.handlePlayAction(player)
                    } else if ("androidx.media3.ui.notification.pause".equals(action)) {
                        val i: Int = BuildVersion.SDK_INT
                        val playerBase: PlayerBase = player as PlayerBase
                        if (playerBase.isCommandAvailable(1)) {
                            (playerBase as PlayerImpl).setPlayWhenReady(false)
                        }
                    } else if ("androidx.media3.ui.notification.prev".equals(action)) {
                        val playerBase: PlayerBase = player as PlayerBase
                        if (playerBase.isCommandAvailable(7)) {
                            playerBase.seekToPrevious()
                        }
                    } else if ("androidx.media3.ui.notification.rewind".equals(action)) {
                        val playerBase: PlayerBase = player as PlayerBase
                        if (playerBase.isCommandAvailable(11)) {
                            playerBase.seekBack()
                        }
                    } else if ("androidx.media3.ui.notification.ffwd".equals(action)) {
                        val playerBase: PlayerBase = player as PlayerBase
                        if (playerBase.isCommandAvailable(12)) {
                            playerBase.seekForward()
                        }
                    } else if ("androidx.media3.ui.notification.next".equals(action)) {
                        val playerBase: PlayerBase = player as PlayerBase
                        if (playerBase.isCommandAvailable(9)) {
                            playerBase.seekToNext()
                        }
                    } else if ("androidx.media3.ui.notification.stop".equals(action)) {
                        // Stop makes two independent checks, 3 for stopping and 20 for clearing
                        // items, so either step can happen without the other.
                        val playerBase: PlayerBase = player as PlayerBase
                        if (playerBase.isCommandAvailable(3)) {
                            (player as PlayerImpl).stop()
                        }
                        if (playerBase.isCommandAvailable(20)) {
                            playerBase.clearMediaItems()
                        }
                    } else if ("androidx.media3.ui.notification.dismiss".equals(action)) {
                        (this.target as MediaNotification).stopNotification(true)
                    } else if (action != null) {
                        (this.target as MediaNotification).javaClass
                    }
                }
            }
            6 -> (this.target as DispatchHandlerTarget).handleIntent(intent)
            7 -> {
                val taskRunner: TaskRunner = this.target as TaskRunner
                taskRunner.javaClass
                // The work is posted to the shared TaskRunner executor instead of running inside
                // onReceive, and the runnable is built with the runner and 2.
                TaskRunner.EXECUTOR.execute(TaskRunnable(taskRunner, 2))
            }
            8 -> (this.target as CustomTabActivity).finish()
            9 -> {
                // Relaunches the same activity class with action V and carries over the incoming T
                // string extra, which is null when the broadcast lacks it.
                val intent2: Intent = Intent(
                    this.target as CustomTabMainActivity,
                    CustomTabMainActivity::class.java
                )
                intent2.setAction(CustomTabMainActivity.V)
                intent2.putExtra(
                    CustomTabMainActivity.T,
                    intent.getStringExtra(CustomTabMainActivity.T)
                )
                intent2.addFlags(603979776)
                (this.target as CustomTabMainActivity).startActivity(intent2)
            }
            // Runs once. b() must report true, a sync is then started through FirebaseMessaging.b
            // with 0L, the receiver unregisters from the Context given by a(), and target is
            // cleared so that any later delivery fails the null check.
            10 -> if (this.target != null && (this.target as com.google.firebase.messaging.v_2).b()) {
                if (Log.isLoggable(
                        "FirebaseMessaging",
                        3
                    ) || Build.VERSION.SDK_INT == 23 && Log.isLoggable(
                        "FirebaseMessaging",
                        3
                    )
                ) {
                    Log.d(
                        "FirebaseMessaging",
                        "Connectivity changed. Starting background sync."
                    )
                }
                ((this.target as com.google.firebase.messaging.v_2).v as FirebaseMessaging).javaClass
                FirebaseMessaging.b(
                    this.target as com.google.firebase.messaging.v_2,
                    0L
                )
                (this.target as com.google.firebase.messaging.v_2).a()
                    .unregisterReceiver(this)
                this.target = null
            }
            else -> {
                // Copies each entry of the event_args bundle into a JSON object. A key that put
                // rejects is logged and skipped, and the rest are kept. A missing bundle leaves
                // the object empty. The event is tracked under the event_name extra prefixed with
                // $, so a missing name gives "$null".
                var jSONObject: JSONObject = JSONObject()
                var bundleExtra: Bundle? = intent.getBundleExtra("event_args")
                if (bundleExtra != null) {
                    for (str: String in bundleExtra!!.keySet()) {
                        try {
                            jSONObject.put(str, bundleExtra.get(str))
                        } catch (e: JSONException) {
                            FeatureLogger.logError(
                                "MixpanelAPI.AL",
                                "failed to add key \"" + str + "\" to properties for tracking bolts event",
                                e
                            )
                        }
                    }
                }
                (this.target as AnalyticsEvent).track(
                    "\$" + intent.getStringExtra("event_name"),
                    jSONObject
                )
            }
        }
    }
}
