package app.store

import app.analytics3.AnalyticsEvent
import app.signup.AuthResult

/**
 * What the app keeps in memory for this run: the signed-in session, set after a login or a session
 * fetch and read by the use cases.
 */
interface InMemoryRepository {
    /** The current session, or null before one is known. */
    val session: AuthResult?

    /** Values kept for this run by key, made on first use (e.g. when each deep link was last requested, in ms). */
    val mapCache: Lazy<MutableMap<String, Long>>

    /** Analytics events waiting for the next batch to the server, in the order they were tracked. */
    val listeners: Lazy<MutableList<AnalyticsEvent>>

    /** Forgets everything kept for this run: the session and the cached values (on logout). */
    fun clear()
}
