/*
 * Reads and writes QuickLinkSummary objects. The companion first collects __typename, then hands
 * the same object to LinkCardAdapter for the link data, and writing follows that same order.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

abstract class ItemRefAdapter : a_2<QuickLinkSummary> {

    internal companion object {
        internal val fieldNames = listOf("__typename")

        internal fun readItemRef(reader: d_2, customScalarAdapters: n_2): QuickLinkSummary {
            var typename: String? = null

            // Only index 0, the __typename key, is stored, and any other result stops the scan.
            while (true) {
                when (reader.D0(fieldNames)) {
                    0 -> typename = c_2.a.d(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewind so the fragment fields are read from the same object
            reader.E0()
            val quickLinkData = with(LinkCardAdapter) { read(reader, customScalarAdapters) }

            // A missing __typename makes !! throw NullPointerException.
            return QuickLinkSummary(
                __typename = typename!!,
                quickLinkData = quickLinkData
            )
        }

        internal fun writeItemRef(writer: e_2, customScalarAdapters: n_2, value: QuickLinkSummary) {
            writer.Q0("__typename")
            c_2.a.H(writer, customScalarAdapters, value.__typename)
            // LinkCardAdapter writes the remaining fields into the same object after __typename.
            with(LinkCardAdapter) { write(writer, customScalarAdapters, value.quickLinkData) }
        }
    }
}
