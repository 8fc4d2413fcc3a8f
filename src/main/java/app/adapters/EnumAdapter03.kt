/*
 * Round-trips Attribution values as strings. H casts and emits rawValue, and d looks the read
 * string up among Attribution.values().
 */
package app.adapters

import app.input.Attribution
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object EnumAdapter03 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as Attribution).rawValue)
    }

    /**
     * An unmatched string becomes UNKNOWN__. A null or non-Attribution value given to H fails its
     * cast.
     */
    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
        Attribution.values().firstOrNull { value -> value.rawValue == it } ?: Attribution.UNKNOWN__
    }
}
