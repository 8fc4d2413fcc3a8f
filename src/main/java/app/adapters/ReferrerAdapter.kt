package app.adapters

import app.input.Referrer
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

/**
 * Reads and writes the schema's Referrer enum by its raw value. UserSettingsAdapter names it
 * StringKeyedEnumAdapter, the name of the adapter of the CachePolicy enum.
 */
object ReferrerAdapter : a_2<Referrer> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Referrer) {
        writer.K(value.rawValue)
    }

    // A string no constant carries becomes UNKNOWN__ instead of raising an exception.
    override fun d(reader: d_2, customScalarAdapters: n_2): Referrer = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
        Referrer.values().firstOrNull { value -> value.rawValue == it } ?: Referrer.UNKNOWN__
    }
}
