package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

/**
 * Reads __typename, then CardAdapter2 parses the same object for the bundle fields.
 */
object TypenameWrapperAdapter : a_2<OnBundle> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun d(reader: d_2, customScalarAdapters: n_2): OnBundle {
        var typename: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.E0()
        val bundleDataMixedResult = CardAdapter2.read(reader, customScalarAdapters)
        // Throws NullPointerException when __typename was never read.
        return OnBundle(
            typename = typename!!,
            bundleDataMixedResult = bundleDataMixedResult
        )
    }

    /**
     * Writes __typename first, then CardAdapter2 adds its fields after it.
     */
    override fun H(writer: e_2, customScalarAdapters: n_2, value: OnBundle) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.typename)

        CardAdapter2.write(writer, customScalarAdapters, value.bundleDataMixedResult)
    }
}
