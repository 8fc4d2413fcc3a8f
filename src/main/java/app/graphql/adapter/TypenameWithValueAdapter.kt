/*
 * Handles Preferences2 as a "__typename" string plus preference data. UserSettingsAdapter is
 * called through accept for writing and resolve for reading.
 */
package app.graphql.adapter

import app.graphql.Preferences2
import app.graphql.model.UserSettingsAdapter

object TypenameWithValueAdapter : sa.a_2<Preferences2> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun H(
        writer: wa.e_2,
        customScalarAdapters: sa.n_2,
        value: Preferences2,
    ) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        UserSettingsAdapter.accept(writer, customScalarAdapters, value.preferenceData)
    }

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Preferences2 {
        var typename: String? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            typename = sa.c_2.a.d(reader, customScalarAdapters)
        }
        reader.E0()
        val preferenceData = UserSettingsAdapter.resolve(reader, customScalarAdapters)
        // If "__typename" never matched, typename is null here. Then !! throws
        // NullPointerException after UserSettingsAdapter has already read its part.
        return Preferences2(
            __typename = typename!!,
            preferenceData = preferenceData
        )
    }
}
