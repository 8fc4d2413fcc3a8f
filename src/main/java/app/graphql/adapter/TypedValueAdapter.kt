/*
 * Builds PlayedSingles from __typename and the collectionData that DailySingleAdapter reads from
 * the same reader. It writes both back with __typename first.
 */
package app.graphql.adapter

import app.graphql.PlayedSingles
import app.graphql.model.DailySingleAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object TypedValueAdapter : a_2<PlayedSingles> {
	private val RESPONSE_NAMES = listOf(
		"__typename",
	)

	/**
	 * The loop matches only index 0 and stops as soon as any other index comes back, so
	 * DailySingleAdapter reads the remaining fields instead.
	 */
	override fun d(reader: d_2, customScalarAdapters: n_2): PlayedSingles {
		var _typename: String? = null
		while (true) {
			when (reader.D0(RESPONSE_NAMES)) {
				0 -> _typename = c_2.a.d(reader, customScalarAdapters)
				else -> break
			}
		}
		// Rewinds so the fragment adapter reads the same object
		reader.E0()
		val collectionData = DailySingleAdapter.read(reader, customScalarAdapters)
		return PlayedSingles(
			__typename = _typename!!,
			collectionData = collectionData
		)
	}

	override fun H(writer: e_2, customScalarAdapters: n_2, value: PlayedSingles) {
		writer.Q0("__typename")
		c_2.a.H(writer, customScalarAdapters, value.__typename)
		DailySingleAdapter.write(writer, customScalarAdapters, value.collectionData)
	}
}
