package app.coroutines2

/** Records the events of a paged source in order; [events] gives a copy of them to read. */
class NavigationStore {
    @JvmField
    val events = Events()

    class Events {
        private val list = ArrayList<NavigationEvent>()

        @Synchronized
        fun add(event: NavigationEvent) {
            list.add(event)
        }

        @Synchronized
        fun snapshot(): List<NavigationEvent> = ArrayList(list)
    }
}
