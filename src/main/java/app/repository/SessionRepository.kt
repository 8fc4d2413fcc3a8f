package app.repository

import app.analytics3.AnalyticsEvent
import app.data.ContentDataSource
import app.signup.AuthResult
import app.signup.UserDetails
import app.store.InMemoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger2
import publisher.EventPublisher
import status.InitialStatus
import status.SessionStatus
import java.util.concurrent.CopyOnWriteArrayList

class SessionRepository(private val logger: Logger2) : InMemoryRepository, ContentDataSource {
    override var session: AuthResult? = null
        private set

    /** The signed-in user's session ([session]); null when no one is signed in. */
    fun currentUser(): AuthResult? = session

    var pendingItems: List<Any> = emptyList()

    private val sessionState = MutableStateFlow<AuthResult?>(null)

    /** The session state the destination steps wait on (a step that needs a signed-in user). */
    override val updates: Flow<AuthResult?> get() = sessionState
    var items: List<Any> = emptyList()
    private val sessionEvents = EventPublisher.create<AuthResult>()
    var status: SessionStatus = InitialStatus
    var extras: Map<Any, Any> = mutableMapOf()

    /** The signed-in user's details as last published; null when none are kept. */
    var userDetails: UserDetails? = null

    /** Publishes the user's details to the screens (a signed-out user resets them). */
    val userDetailsPublisher = EventPublisher.create<UserDetails>()

    /**
     * A null session is stored but neither published nor emitted.
     */
    fun setSession(session: AuthResult?) {
        this.session = session
        logger.log(TAG, "session set to: $session")
        session?.let {
            sessionEvents.publish(it)
            // A non-null session is published and set on the state flow synchronously.
            sessionState.value = it
        }
    }

    val cache = mutableMapOf<Any, Any>()
    override val listeners: Lazy<MutableList<AnalyticsEvent>>
            = lazy { CopyOnWriteArrayList<AnalyticsEvent>() }
    val lookup:
            MutableMap<Any, Any> by lazy { mutableMapOf<Any, Any>() }
    override val mapCache: Lazy<MutableMap<String, Long>> = lazy { mutableMapOf<String, Long>() }

    override fun clear() {
        session = null
        sessionState.value = null
        status = InitialStatus
        pendingItems = emptyList()
        items = emptyList()
        extras = mutableMapOf()
        userDetails = null
        cache.clear()
        listeners.value.clear()
        lookup.clear()
        mapCache.value.clear()
    }

    companion object {
        private const val TAG = "AppInMemoryRepository"
    }
}
