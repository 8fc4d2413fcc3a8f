package app.events

import java.util.ArrayDeque

/** A source of events: [events] holds the ones pushed and not yet taken, newest first. */
open class EventSource {
    @JvmField
    val events = ArrayDeque<Any>()
}
