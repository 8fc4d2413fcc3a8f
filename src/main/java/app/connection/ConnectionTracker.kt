package app.connection

/**
 * Stands for media3's audio renderer event dispatcher as its posted report reads it: [dataSource]
 * is the listener the report goes to (the player's own renderer listener, app.dispatch2.DataSource).
 */
class ConnectionTracker(@JvmField val dataSource: Any?)
