/*
 * Describes the Events mutation, which sends a list of EventInput values. The document comes from
 * a companion-held object shared by all instances, and responses are read through
 * TrackEventsAdapter. Equality and hashing follow the events list alone.
 */
package app.graphql

import app.graphql.adapter.TrackEventsAdapter
import app.graphql.operation.IntOperationVersion
import app.input.EventInput
import app.json.JsonWriter
import com.bumptech.glide.c_2
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.GraphQLMutation
import data.model.ResponseAdapter2

class EventsMutation(
    val events: List<EventInput>,
) : GraphQLMutation {
    override fun id(): String = "b5f0745b34e1957f122ddf3612866a9f9a138502dd72d978228bbb29af669b95"

    override fun name(): String = "Events"

    override fun document() = query.document()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        c_2.i0(writer, customScalarAdapters, this)

    override fun adapter(): ResponseAdapter2 = Adapters.adapter(TrackEventsAdapter, false)

    /**
     * List hashing depends on element order, as does list equality, so two mutations match only
     * when they hold equal events in the same order.
     */
    override fun hashCode(): Int = events.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventsMutation) return false
        if (events != other.events) return false
        return true
    }

    override fun toString(): String = "EventsMutation(events=$events)"

    companion object {
        private val query = IntOperationVersion(20, 0)
    }
}
