/*
 * Maps Bundle2 as a "__typename" entry followed by whatever CollectionAdapter2 handles. H passes
 * the type name to the writer first and then delegates. d reads the type name on each index 0
 * result, calls E0 once, and hands the same reader to CollectionAdapter2.
 */
package app.graphql.adapter

import app.graphql.model.CollectionAdapter2
import app.graphql.model.BundleData
import app.graphql.Bundle2
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object BundleAdapter : a_2<Bundle2> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Bundle2) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        CollectionAdapter2.toJson(writer, customScalarAdapters, value.bundleData)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): Bundle2 {
        var typename: String? = null
        var bundleData: BundleData? = null
        while (true) {
            val index = reader.D0(RESPONSE_NAMES)
            if (index == 0) {
                typename = c_2.a.d(reader, customScalarAdapters)
                continue
            }
            reader.E0()
            bundleData = CollectionAdapter2.fromReader(reader, customScalarAdapters)
            break
        }
        // typename!! throws NullPointerException if no index 0 came before the loop ended;
        // bundleData is kept as CollectionAdapter2 returned it, null included.
        return Bundle2(__typename = typename!!, bundleData = bundleData)
    }
}
