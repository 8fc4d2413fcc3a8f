/*
 * Reads and writes the userDailyMetrics list and delegates each entry to MoodEntryAdapter.
 * UserDailyMetric is imported under a long alias, so
 * UserDailyMetricsData_UserDailyMetricsData_UserDailyMetrics in this file means
 * app.graphql.UserDailyMetric.
 */
package app.graphql.adapter

import app.graphql.UserDailyMetricsData
import app.graphql.UserDailyMetric as UserDailyMetricsData_UserDailyMetricsData_UserDailyMetrics
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object UserDailyMetricsAdapter : a_2<UserDailyMetricsData> {
	private val RESPONSE_NAMES = listOf(
		"userDailyMetrics",
	)

	/**
	 * userDailyMetrics is required, and the !! below throws NullPointerException if it is absent.
	 */
	override fun d(reader: d_2, customScalarAdapters: n_2): UserDailyMetricsData {
		var _userDailyMetrics: List<UserDailyMetricsData_UserDailyMetricsData_UserDailyMetrics>? = null
		while (true) {
			when (reader.D0(RESPONSE_NAMES)) {
				0 -> _userDailyMetrics = c_2.a(c_2.c(MoodEntryAdapter, false)).a(reader, customScalarAdapters)
				else -> break
			}
		}
		return UserDailyMetricsData(
			userDailyMetrics = _userDailyMetrics!!
		)
	}

	override fun H(writer: e_2, customScalarAdapters: n_2, value: UserDailyMetricsData) {
		writer.Q0("userDailyMetrics")
		// The list wrapper around MoodEntryAdapter is built again on every call, the same way d
		// builds it.
		c_2.a(c_2.c(MoodEntryAdapter, false)).b(writer, customScalarAdapters, value.userDailyMetrics)
	}
}
