package eventstore

/** A step the event store runs on a query result (a cursor). */
interface StoreFunction {
    fun apply(cursor: Any?): Any?
}
