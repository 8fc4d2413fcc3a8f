/*
 * Builds a WebLink from a reader. The loop takes __typename; then, after E0, LinkDataAdapter reads
 * the button data from the same reader. Writing follows the same order.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object CollectionAdapter : a_2<WebLink> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun d(reader: d_2, customScalarAdapters: n_2): WebLink {
        var __typename: String? = null
        var buttonData: ButtonData? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.E0()
        buttonData = LinkDataAdapter.read(reader, customScalarAdapters)

        // __typename!! throws when D0 never returned 0, and buttonData!! throws if LinkDataAdapter
        // gave null.
        return WebLink(__typename!!, buttonData!!)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: WebLink) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        LinkDataAdapter.write(writer, customScalarAdapters, value.buttonData)
    }
}
