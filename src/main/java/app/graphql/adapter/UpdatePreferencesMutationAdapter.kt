/*
 * Maps UpdatePreferencesData, whose required updatePreferences value is a UserPreferencesInput. It
 * goes through TimezoneAdapter, composed by c_2.c with false in both H and d. The d method loops
 * on reader.D0 until it returns anything other than 0.
 */
package app.graphql.adapter

import app.graphql.UpdatePreferencesData
import app.graphql.UserPreferencesInput
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object UpdatePreferencesMutationAdapter : a_2<UpdatePreferencesData> {
    val fieldNames = listOf(
        "updatePreferences"
    )

    // Writes the updatePreferences field.
    override fun H(
        writer: e_2,
        customScalarAdapters: n_2,
        value: UpdatePreferencesData
    ) {
        writer.Q0("updatePreferences")
        c_2
            .c(TimezoneAdapter, false)
            .H(writer, customScalarAdapters, value.updatePreferences)
    }

    // Reads the updatePreferences field, which is required.
    override fun d(
        reader: d_2,
        customScalarAdapters: n_2
    ): UpdatePreferencesData {
        var updatePreferences: UserPreferencesInput? = null

        while (true) {
            when (reader.D0(fieldNames)) {
                // The cast is to non-null UserPreferencesInput, so a null result throws at the
                // cast itself, before the !! below is reached.
                0 -> updatePreferences = c_2
                    .c(TimezoneAdapter, false)
                    .d(reader, customScalarAdapters) as UserPreferencesInput
                else -> break
            }
        }

        return UpdatePreferencesData(
            updatePreferences!!
        )
    }
}
