/*
 * Reads and writes mobileConfig, whose value is built by SleepImageAdapter and, one level further
 * down, by TypenameWithMemberAdapter.
 */
package app.graphql.adapter

import app.graphql.MobileConfigData2
import app.graphql.SleepImageConfig
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object MobileConfigAdapter : a_2<MobileConfigData2> {
	private val RESPONSE_NAMES = listOf(
		"mobileConfig",
	)

	override fun d(reader: d_2, customScalarAdapters: n_2): MobileConfigData2 {
		var _mobileConfig: SleepImageConfig? = null
		while (true) {
			when (reader.D0(RESPONSE_NAMES)) {
				0 -> _mobileConfig = c_2.b(c_2.c(SleepImageAdapter, false)).d(reader, customScalarAdapters)
				else -> break
			}
		}
		// mobileConfig is not forced with !!, unlike the list adapters, so a response where index
		// 0 never matched yields a MobileConfigData2 with mobileConfig set to null.
		return MobileConfigData2(
			mobileConfig = _mobileConfig
		)
	}

	override fun H(writer: e_2, customScalarAdapters: n_2, value: MobileConfigData2) {
		writer.Q0("mobileConfig")
		c_2.b(c_2.c(SleepImageAdapter, false)).H(writer, customScalarAdapters, value.mobileConfig)
	}
}
