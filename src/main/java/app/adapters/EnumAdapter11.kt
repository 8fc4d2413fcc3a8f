/*
 * Handles MediaTypeDto as a string. rawValue goes to writer.K, and reading compares the string
 * against every constant's rawValue.
 */
package app.adapters

import app.input.ViewTheme as MediaTypeDto
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object EnumAdapter11 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as MediaTypeDto).rawValue)
    }

    /**
     * A string matching nothing yields MediaTypeDto.UNKNOWN__, and the first declared match wins
     * on duplicates.
     */
    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
        MediaTypeDto.values().firstOrNull { value -> value.rawValue == it } ?: MediaTypeDto.UNKNOWN__
    }
}
