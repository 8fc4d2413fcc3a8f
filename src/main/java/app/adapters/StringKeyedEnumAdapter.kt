/*
 * Converts a required string to a CachePolicy through safeValueOf when reading, and passes the
 * policy's rawValue to writer.K when writing. No state is kept between calls.
 */
package app.adapters

import app.graphql.CachePolicyMapper
import app.input.CachePolicy
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object StringKeyedEnumAdapter : a_2<Any?> {
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        return CachePolicy.safeValueOf(Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        // The cast throws when value is null or is not a CachePolicy.
        writer.K((value as CachePolicy).rawValue)
    }
}
