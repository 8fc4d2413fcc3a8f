package app.session

/**
 * The signed-in session's progress, as a session-progress fetch delivers it; attached to the cached
 * session (AuthResult.progress) by MultiCaseCallback.
 */
class SessionProgress
