package app.adapters

import app.input.Experience
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

/**
 * Reads and writes the schema's Experience enum by its raw value. UserSettingsAdapter names it
 * ObjectTypeAdapter, the name the MixedResultType adapter has.
 */
object ExperienceAdapter : a_2<Experience> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Experience) {
        writer.K(value.rawValue)
    }

    // A string no constant carries becomes UNKNOWN__ instead of raising an exception.
    override fun d(reader: d_2, customScalarAdapters: n_2): Experience = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
        Experience.values().firstOrNull { value -> value.rawValue == it } ?: Experience.UNKNOWN__
    }
}
