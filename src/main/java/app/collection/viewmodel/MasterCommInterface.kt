package app.collection.viewmodel

/**
 * What a screen's view model asks of its master, the host view model it reports to: the
 * navigation arguments of the screen it runs in. The master keeps each screen's arguments with
 * the screen's entry on its stack, found by the screen's id (the `startTime`/`screenId` the
 * screen was opened with); keys are the argument names ("feed_id", "collection_id", ...).
 */
interface MasterCommInterface {

    /** The argument [key] of the screen [connectionId], or null when the screen or key is unknown. */
    fun getProperty(connectionId: Long, key: String): Any?
}
