package app.connection

import app.sqlite.ServiceConnectionImpl

/** Drops the connection holder's service once it is disconnected (the connection posts kind 1). */
class DisconnectedRunnable(private val connection: ServiceConnectionImpl, private val kind: Int) : Runnable {
    override fun run() {
        (connection.target as ConnectionHolder).service = null
    }
}
