/*
 * Converts a TrackEventInput that has a name and a createdAt value, and TrackEventsAdapter uses it
 * for each entry of trackEvents.
 */
package app.graphql.adapter

import app.graphql.TrackEventInput
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object NamedItemAdapter : a_2<TrackEventInput> {
	/**
	 * The position of each name is the index that the when in d matches: name is 0 and createdAt
	 * is 1. Reordering this list needs the branches changed too.
	 */
	val RESPONSE_NAMES = listOf(
		"name",
		"createdAt",
	)

	override fun d(reader: d_2, customScalarAdapters: n_2): TrackEventInput {
		var _name: String? = null
		var _createdAt: Any? = null
		while (true) {
			when (reader.D0(RESPONSE_NAMES)) {
				0 -> _name = c_2.a.d(reader, customScalarAdapters)
				1 -> _createdAt = c_2.e.d(reader, customScalarAdapters)
				else -> break
			}
		}
		return TrackEventInput(
			name = _name!!,
			createdAt = _createdAt!!
		)
	}

	override fun H(writer: e_2, customScalarAdapters: n_2, value: TrackEventInput) {
		writer.Q0("name")
		c_2.a.H(writer, customScalarAdapters, value.name)
		writer.Q0("createdAt")
		c_2.e.H(writer, customScalarAdapters, value.createdAt)
	}
}
