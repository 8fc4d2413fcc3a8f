/*
 * Converts ButtonIconDto to and from strings. H writes rawValue, and d finds the matching constant
 * by comparing rawValue with the read string.
 */
package app.adapters

import app.input.ButtonIconDto
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object EnumAdapter09 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as ButtonIconDto).rawValue)
    }

    /**
     * Strings with no matching rawValue resolve to ButtonIconDto.UNKNOWN__ rather than raising an
     * error.
     */
    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
        ButtonIconDto.values().firstOrNull { value -> value.rawValue == it } ?: ButtonIconDto.UNKNOWN__
    }
}
