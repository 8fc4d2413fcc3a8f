/*
 * Converts the SleepImageConfig that MobileConfigAdapter nests under mobileConfig, and
 * TypenameWithMemberAdapter handles its sleepImage value.
 */
package app.graphql.adapter

import app.graphql.SleepImage
import app.graphql.SleepImageConfig
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object SleepImageAdapter : a_2<SleepImageConfig> {
	private val RESPONSE_NAMES = listOf(
		"sleepImage",
	)

	override fun d(reader: d_2, customScalarAdapters: n_2): SleepImageConfig {
		var _sleepImage: SleepImage? = null
		while (true) {
			when (reader.D0(RESPONSE_NAMES)) {
				0 -> _sleepImage = c_2.b(c_2.c(TypenameWithMemberAdapter, true)).d(reader, customScalarAdapters)
				else -> break
			}
		}
		// sleepImage is not forced with !!, so a missing field leaves it null instead of throwing.
		// H still writes the sleepImage name in that case and passes the null value on.
		return SleepImageConfig(
			sleepImage = _sleepImage
		)
	}

	override fun H(writer: e_2, customScalarAdapters: n_2, value: SleepImageConfig) {
		writer.Q0("sleepImage")
		c_2.b(c_2.c(TypenameWithMemberAdapter, true)).H(writer, customScalarAdapters, value.sleepImage)
	}
}
