/*
 * Reads and writes the trackEvents list and passes each entry to NamedItemAdapter for its name and
 * createdAt.
 */
package app.graphql.adapter

import app.graphql.TrackEventInput
import app.graphql.TrackEventsData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object TrackEventsAdapter : a_2<TrackEventsData> {
	private val RESPONSE_NAMES = listOf(
		"trackEvents",
	)

	override fun d(reader: d_2, customScalarAdapters: n_2): TrackEventsData {
		// The entries are typed nullable here, but the list itself must be present, because
		// trackEvents!! throws NullPointerException if index 0 never matched.
		var _trackEvents: List<TrackEventInput?>? = null
		while (true) {
			when (reader.D0(RESPONSE_NAMES)) {
				0 -> _trackEvents = c_2.a(c_2.c(NamedItemAdapter, false)).a(reader, customScalarAdapters)
				else -> break
			}
		}
		return TrackEventsData(
			trackEvents = _trackEvents!!
		)
	}

	override fun H(writer: e_2, customScalarAdapters: n_2, value: TrackEventsData) {
		writer.Q0("trackEvents")
		c_2.a(c_2.c(NamedItemAdapter, false)).b(writer, customScalarAdapters, value.trackEvents as List<TrackEventInput>)
	}
}
