package status

/** No session has been set or fetched yet. */
object InitialStatus : SessionStatus
