/*
 * Carries the trackEvents list as OperationData. Equality and hash follow the List contract,
 * comparing elements one by one in order.
 */
package app.graphql

import data.model.OperationData

class TrackEventsData(
    trackEvents: List<*>,
) : OperationData {
    /**
     * Stores the reference passed to the constructor; no copy is made here.
     */
    val trackEvents: List<*> = trackEvents

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackEventsData) return false
        if (trackEvents != other.trackEvents) return false
        return true
    }

    override fun hashCode(): Int {
        return trackEvents.hashCode()
    }

    override fun toString(): String {
        return "Data(trackEvents=$trackEvents)"
    }
}
