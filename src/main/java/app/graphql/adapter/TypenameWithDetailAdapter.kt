/*
 * Reads and writes UserLimits as a "__typename" string followed by AccessLimitsData.
 * PassLimitsAdapter handles that data, called through accept when writing and resolve when
 * reading.
 */
package app.graphql.adapter

import app.graphql.UserLimits
import app.graphql.model.AccessLimitsData
import app.graphql.model.PassLimitsAdapter

object TypenameWithDetailAdapter : sa.a_2<UserLimits> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun H(
        writer: wa.e_2,
        customScalarAdapters: sa.n_2,
        value: UserLimits,
    ) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        PassLimitsAdapter.accept(writer, customScalarAdapters, value.accessLimitsData)
    }

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): UserLimits {
        var typename: String? = null
        // The loop keeps going while the result is 0, so repeated "__typename" entries leave the
        // last value. The first other result ends the loop.
        while (reader.D0(RESPONSE_NAMES) == 0) {
            typename = sa.c_2.a.d(reader, customScalarAdapters)
        }
        reader.E0()
        val accessLimits: AccessLimitsData = PassLimitsAdapter.resolve(reader, customScalarAdapters)
        return UserLimits(
            __typename = typename!!,
            accessLimitsData = accessLimits
        )
    }
}
