/*
 * Builds a CurrentPlanField from __typename plus the fields that ItemJsonAdapter reads, and writes
 * them back in the same order. The loop handles only index 0, so any other index ends it and the
 * rest is left for ItemJsonAdapter.
 */
package app.graphql.adapter

import app.graphql.CurrentPlanField
import app.graphql.model.ItemJsonAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object NodeAdapter : a_2<CurrentPlanField> {
	private val RESPONSE_NAMES = listOf(
		"__typename",
	)

	override fun d(reader: d_2, customScalarAdapters: n_2): CurrentPlanField {
		var _typename: String? = null
		while (true) {
			when (reader.D0(RESPONSE_NAMES)) {
				0 -> _typename = c_2.a.d(reader, customScalarAdapters)
				else -> break
			}
		}
		// Rewinds so the fragment adapter reads the same object
		reader.E0()
		val planData = ItemJsonAdapter.fromJson(reader, customScalarAdapters)
		return CurrentPlanField(
			__typename = _typename!!,
			planData = planData
		)
	}

	/**
	 * __typename is written before the fragment fields, which mirrors the order in which d reads
	 * them.
	 */
	override fun H(writer: e_2, customScalarAdapters: n_2, value: CurrentPlanField) {
		writer.Q0("__typename")
		c_2.a.H(writer, customScalarAdapters, value.__typename)
		ItemJsonAdapter.toJson(writer, customScalarAdapters, value.planData)
	}
}
