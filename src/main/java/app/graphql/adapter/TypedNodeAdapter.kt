/*
 * Builds MoodData from __typename and the fields that EmotionAdapter reads, following the same
 * two-step pattern as NodeAdapter and TypedItemAdapter.
 */
package app.graphql.adapter

import app.graphql.MoodData
import app.graphql.model.EmotionAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object TypedNodeAdapter : a_2<MoodData> {
	private val RESPONSE_NAMES = listOf(
		"__typename",
	)

	override fun d(reader: d_2, customScalarAdapters: n_2): MoodData {
		var _typename: String? = null
		while (true) {
			when (reader.D0(RESPONSE_NAMES)) {
				0 -> _typename = c_2.a.d(reader, customScalarAdapters)
				else -> break
			}
		}
		// Rewinds so the fragment adapter reads the same object
		reader.E0()
		val moodCheckInData = EmotionAdapter.fromJson(reader, customScalarAdapters)
		// If __typename never matched index 0, this throws NullPointerException after
		// EmotionAdapter has already read moodCheckInData.
		return MoodData(
			__typename = _typename!!,
			moodCheckInData = moodCheckInData
		)
	}

	override fun H(writer: e_2, customScalarAdapters: n_2, value: MoodData) {
		writer.Q0("__typename")
		c_2.a.H(writer, customScalarAdapters, value.__typename)
		EmotionAdapter.toJson(writer, customScalarAdapters, value.moodCheckInData)
	}
}
