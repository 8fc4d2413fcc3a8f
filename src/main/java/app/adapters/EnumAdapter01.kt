/*
 * Converts PlayerActionDto constants to and from their rawValue strings. H passes rawValue to
 * writer.K, and d scans every constant for one matching the read string.
 */
package app.adapters

import app.input.PlayerActionDto
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object EnumAdapter01 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as PlayerActionDto).rawValue)
    }

    /**
     * A string that matches no rawValue yields UNKNOWN__. If two constants share a rawValue, the
     * first declared one wins.
     */
    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
        PlayerActionDto.values().firstOrNull { value -> value.rawValue == it } ?: PlayerActionDto.UNKNOWN__
    }
}
