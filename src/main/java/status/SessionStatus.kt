package status

/**
 * Where the in-memory session stands; the session repository starts at [InitialStatus].
 */
interface SessionStatus
