package app.connection

import android.os.IBinder
import app.sqlite.ServiceConnectionImpl

/** Keeps the bound [service] on the connection's holder, then runs the tasks that waited for it. */
class ConnectedRunnable(private val connection: ServiceConnectionImpl, private val service: IBinder?) : Runnable {
    override fun run() {
        val holder = connection.target as ConnectionHolder
        holder.service = service
        val tasks = ArrayList(holder.pendingTasks)
        holder.pendingTasks.clear()
        tasks.forEach { it.run() }
    }
}
