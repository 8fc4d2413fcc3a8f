/*
 * Reads and writes the currentPlans list and delegates each element to NodeAdapter. NodeAdapter
 * reads __typename and then the fragment fields through ItemJsonAdapter.
 */
package app.graphql.adapter

import app.graphql.CurrentPlanField
import app.graphql.CurrentPlansData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object CurrentPlansAdapter : a_2<CurrentPlansData> {
	private val RESPONSE_NAMES = listOf(
		"currentPlans",
	)

	override fun d(reader: d_2, customScalarAdapters: n_2): CurrentPlansData {
		var _currentPlans: List<CurrentPlanField?>? = null
		while (true) {
			when (reader.D0(RESPONSE_NAMES)) {
				0 -> _currentPlans = c_2.a(c_2.c(NodeAdapter, true)).a(reader, customScalarAdapters)
				else -> break
			}
		}
		// A missing currentPlans throws NullPointerException here, and a second match of index 0
		// would replace the list read earlier.
		return CurrentPlansData(
			currentPlans = _currentPlans!! as List<CurrentPlanField>
		)
	}

	override fun H(writer: e_2, customScalarAdapters: n_2, value: CurrentPlansData) {
		writer.Q0("currentPlans")
		c_2.a(c_2.c(NodeAdapter, true)).b(writer, customScalarAdapters, value.currentPlans)
	}
}
