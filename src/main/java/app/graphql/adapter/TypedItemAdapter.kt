/*
 * Builds an AmbientSoundItem for SoundGroupAdapter's items list from its __typename and the fields
 * that MediaItemAdapter reads. The loop handles only index 0, so every other field is left to
 * MediaItemAdapter.
 */
package app.graphql.adapter

import app.graphql.AmbientSoundItem
import app.graphql.model.MediaItemAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object TypedItemAdapter : a_2<AmbientSoundItem> {
	internal val RESPONSE_NAMES = listOf(
		"__typename",
	)

	override fun d(reader: d_2, customScalarAdapters: n_2): AmbientSoundItem {
		var _typename: String? = null
		while (true) {
			when (reader.D0(RESPONSE_NAMES)) {
				0 -> _typename = c_2.a.d(reader, customScalarAdapters)
				else -> break
			}
		}
		// Rewinds so the fragment adapter reads the same object
		reader.E0()
		val ambientSoundData = MediaItemAdapter.fromResponse(reader, customScalarAdapters)
		return AmbientSoundItem(
			__typename = _typename!!,
			ambientSoundData = ambientSoundData
		)
	}

	/**
	 * H writes __typename first and then lets MediaItemAdapter add the fields of ambientSoundData
	 * after it, in the same order that d reads them.
	 */
	override fun H(writer: e_2, customScalarAdapters: n_2, value: AmbientSoundItem) {
		writer.Q0("__typename")
		c_2.a.H(writer, customScalarAdapters, value.__typename)
		MediaItemAdapter.toResponse(writer, customScalarAdapters, value.ambientSoundData)
	}
}
