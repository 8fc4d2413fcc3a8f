/*
 * Keeps a mutable set of x0_2 routes that callers remove from or read through a read-only view,
 * plus one shared instance slot.
 */
package app.library

import java.util.Collections
import net.elvilio.x0_2

class RouteRegistry(kind: Int) {
    // Only kind 1 keeps insertion order.
    @JvmField
    val routes: HashSet<x0_2> = if (kind == 1) {
        LinkedHashSet()
    } else {
        HashSet()
    }

    @Synchronized
    fun removeRoute(route: x0_2) {
        routes.remove(route)
    }

    fun getRoutes(): Set<x0_2> {
        synchronized(routes) {
            // The view is live, so later removals through removeRoute show through it.
            return Collections.unmodifiableSet(routes)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: RouteRegistry? = null
    }
}
