package app.store

/**
 * The app's server as the Rx use cases call it, and the auth state its calls carry
 * ([app.fetch.RemoteRepository] does the work).
 */
interface RemoteRepository {
    /** Signs later requests in with [token]. */
    fun updateToken(token: String)
}
