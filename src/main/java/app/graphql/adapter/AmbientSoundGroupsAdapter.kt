/*
 * Converts the data object holding the ambientSoundGroups list to and from the reader and writer.
 * Each list element is handed to SoundGroupAdapter. d fills the field from the loop and requires
 * it, and H writes the field name and then the list.
 */
package app.graphql.adapter

import app.graphql.AmbientSoundGroup
import app.graphql.AmbientSoundGroupsData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object AmbientSoundGroupsAdapter : a_2<AmbientSoundGroupsData> {
	private val RESPONSE_NAMES = listOf(
		"ambientSoundGroups",
	)

	override fun d(reader: d_2, customScalarAdapters: n_2): AmbientSoundGroupsData {
		var _ambientSoundGroups: List<AmbientSoundGroup>? = null
		while (true) {
			when (reader.D0(RESPONSE_NAMES)) {
				0 -> _ambientSoundGroups = c_2.a(c_2.c(SoundGroupAdapter, false)).a(reader, customScalarAdapters)
				else -> break
			}
		}
		// Throws NullPointerException if ambientSoundGroups never matched index 0 before the loop
		// ended.
		return AmbientSoundGroupsData(
			ambientSoundGroups = _ambientSoundGroups!!
		)
	}

	override fun H(writer: e_2, customScalarAdapters: n_2, value: AmbientSoundGroupsData) {
		writer.Q0("ambientSoundGroups")
		c_2.a(c_2.c(SoundGroupAdapter, false)).b(writer, customScalarAdapters, value.ambientSoundGroups as List<AmbientSoundGroup>)
	}
}
