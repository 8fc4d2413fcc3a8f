package app.data

import app.signup.AuthResult
import kotlinx.coroutines.flow.Flow

/** The source of the signed-in session the host's destination steps wait on: [updates] gives each session set. */
interface ContentDataSource {
    /** The session now, then each session set (null until one is). */
    val updates: Flow<AuthResult?>
}
