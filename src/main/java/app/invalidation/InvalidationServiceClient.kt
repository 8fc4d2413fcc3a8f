package app.invalidation

import app.sqlite.InvalidationService
import java.util.concurrent.Executor

/**
 * Stands for Room's multi-instance invalidation client (internal to room-runtime): holds the bound
 * invalidation service; [onConnected] (set up the callback) and [onDisconnected] (remove the
 * observer) run on [executor].
 */
class InvalidationServiceClient(
    val executor: Executor,
    val onConnected: Runnable,
    val onDisconnected: Runnable
) {
    @Volatile
    var _invalidateLiveData: InvalidationService? = null
}
