/*
 * Writes a PageInput with both skip and take always included, and throws on any attempt to read
 * one.
 */
package app.adapters

import app.input.PageInput
import app.util.StringUtils
import app.graphql.adapter.missingDataError
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object SkipTakeAdapter : a_2<Any?> {
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        val o = value as PageInput

        writer.Q0("skip")
        val intAdapter = c_2.b
        // The "take" name is handed to StringUtils.writeNamed together with o.skip, so the next
        // line only writes o.take. Both values use the same c_2.b adapter, and reordering these
        // calls would break the pairing of names with values.
        StringUtils.writeNamed(o.skip, intAdapter, writer, customScalarAdapters, "take")
        intAdapter.H(writer, customScalarAdapters, o.take)
    }
}
