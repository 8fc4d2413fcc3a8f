/*
 * Reads and writes the required preferences object by passing c_2.c(TypenameWithValueAdapter,
 * true) directly, without the c_2.a or c_2.b layer that sibling adapters add.
 */
package app.graphql.adapter

import app.graphql.Preferences2
import app.graphql.PreferencesData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object PreferencesAdapter : a_2<PreferencesData> {
	private val RESPONSE_NAMES = listOf(
		"preferences",
	)

	override fun d(reader: d_2, customScalarAdapters: n_2): PreferencesData {
		var _preferences: Preferences2? = null
		while (true) {
			when (reader.D0(RESPONSE_NAMES)) {
				0 -> _preferences = c_2.c(TypenameWithValueAdapter, true).d(reader, customScalarAdapters)
				else -> break
			}
		}
		// preferences!! throws NullPointerException when index 0 never matched.
		return PreferencesData(
			preferences = _preferences!!
		)
	}

	override fun H(writer: e_2, customScalarAdapters: n_2, value: PreferencesData) {
		writer.Q0("preferences")
		c_2.c(TypenameWithValueAdapter, true).H(writer, customScalarAdapters, value.preferences)
	}
}
