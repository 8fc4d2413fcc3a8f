/*
 * Runnable whose kind picks one of three jobs, each casting target and payload to different types.
 * Kind 0 sends a connection request for a player and posts an event if the payload is still
 * current. Kind 1, built by the Context/event constructor, updates the shared SessionTracker
 * session by starting, ending or counting interruptions based on elapsed time. Any other kind runs
 * bookkeeping over target's segment and snapshot lists. A mismatch between kind and argument types
 * throws ClassCastException in run.
 */
package app.tasks

import android.content.Context
import app.collections.ListUtils
import app.connection.Connection
import app.connection.ConnectionRequest
import app.core.AppContextProvider
import app.dispatch2.DataSource
import app.dispatch2.PlayerImpl
import app.render.RenderAction
import app.sections.SectionItemBase
import app.session.SessionState
import app.session.SessionStore
import app.session.SessionTracker
import app.settings.SettingsFetcher
import io.sentry.android.replay.capture.n_2
import io.sentry.android.replay.capture.p_2
import io.sentry.android.replay.h_2
import kotlin.jvm.internal.Ref

class ActionTask : Runnable {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    val payload: Any?

    @JvmField
    val timestamp: Long

    constructor(kind: Int, timestamp: Long, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.timestamp = timestamp
    }

    /**
     * Puts the event in target and the context in payload, which is the layout branch 1 of run
     * casts to.
     */
    constructor(context: Context, event: String, timestamp: Long) {
        kind = 1
        this.target = event
        this.payload = context
        this.timestamp = timestamp
    }

    override fun run() {
        when (kind) {
            0 -> {
                val timestamp = timestamp
                // target must be a Scheduler whose dataSource is a DataSource.
                val player: PlayerImpl = ((target as Scheduler).dataSource as DataSource).player
                val connection = player.connection as Connection
                val token = connection.currentToken()
                val req = ConnectionRequest(token, payload, timestamp)
                // The token read from the connection is both embedded in the request and passed to
                // send with 26.
                connection.send(token, 26, req)
                // Identity comparison: the event is posted only while the player holds this exact
                // payload object.
                if (player.currentPayload === payload) {
                    player.eventBus.post(26, SectionItemBase(15))
                }
            }
            1 -> {
                val timestamp = timestamp
                val event = target as String
                val context = payload as Context

                // Read before any change so the timeout test compares against the previous event,
                // not this one.
                val lastEventTime = SessionTracker.currentSession?.lastEventTime
                if (SessionTracker.currentSession == null) {
                    SessionTracker.currentSession = SessionState(timestamp, null)
                    SessionStore.start(event, SessionTracker.appId, context)
                } else if (lastEventTime != null) {
                    // Example with the 60 s default: a previous event at 10 000 ms and a new one
                    // at 75 000 ms give a delta of 65 000 > 60 000, so the session is replaced. A
                    // new event at 12 500 ms gives 2 500, which only bumps interruptionCount. One
                    // at 10 800 ms changes nothing but the timestamp.
                    val deltaTime = timestamp - lastEventTime
                    val settings = SettingsFetcher.getSettings(AppContextProvider.getAppId())
                    // A new session starts once the configured timeout (60 s by default) has passed
                    if (deltaTime > (settings?.sessionTimeoutSeconds ?: 60) * 1000) {
                        // end receives the old session before currentSession is replaced.
                        SessionStore.end(event, SessionTracker.currentSession, SessionTracker.appId)
                        SessionStore.start(event, SessionTracker.appId, context)
                        SessionTracker.currentSession = SessionState(timestamp, null)
                    } else if (deltaTime > 1000L) {
                        SessionTracker.currentSession?.let { it.interruptionCount++ }
                    }
                }
                // Runs on every path, including a freshly started session, and the state is
                // flushed afterwards.
                SessionTracker.currentSession?.lastEventTime = timestamp
                SessionTracker.currentSession?.flush()
            }
            else -> {
                val capture = target as n_2
                @Suppress("UNCHECKED_CAST")
                val onSegmentCreated = payload as Function2<h_2, Long, *>
                val timestamp = timestamp

                // The callback receives capture.h and this timestamp only when h is non-null.
                capture.h?.let { segment ->
                    onSegmentCreated.invoke(segment, timestamp)
                }

                // threshold is capture.x.i() minus the experimental a.h. The same value is applied
                // first to the items of h.W and then to z.
                val threshold = capture.x.i() - capture.v.getExperimental().a.h
                capture.h?.let { s ->
                    ListUtils.forEachItem(s.W, RenderAction(threshold, s, 5))
                }

                val snapshots = capture.z
                // The per-item action receives this flag, and indices are reassigned below only if
                // it ends up true.
                val changed = Ref.BooleanRef()
                ListUtils.forEachItem(snapshots, io.sentry.android.replay.capture.m_2(threshold, capture, changed))

                if (changed.element) {
                    // Each snapshot gets its current position in z written to b.h0, and each
                    // io.sentry.rrweb.m_2 event in c.e gets the same number in v. For example,
                    // three snapshots are numbered 0, 1 and 2.
                    snapshots.forEachIndexed { index, snapshot ->
                        val newIndex = index
                        snapshot as p_2
                        snapshot.b.h0 = newIndex
                        val events = snapshot.c.e
                        if (events != null) {
                            @Suppress("UNCHECKED_CAST")
                            events as List<io.sentry.rrweb.b_2>
                            for (event in events) {
                                if (event is io.sentry.rrweb.m_2) {
                                    event.v = newIndex
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
