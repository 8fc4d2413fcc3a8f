/*
 * Reads and writes MomentItem, a __typename string plus the dailySingleData that SingleDataAdapter
 * produces. d loops over __typename, calls E0, then has SingleDataAdapter.resolve read the rest
 * from the same reader. H mirrors this by writing __typename and then calling
 * SingleDataAdapter.accept.
 */
package app.graphql.model

object ExpandedDataAdapter : sa.a_2<MomentItem> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun d(
            reader: wa.d_2,
            customScalarAdapters: sa.n_2
        ): MomentItem {
            var typename: String? = null
            while (reader.D0(RESPONSE_NAMES) == 0) {
                typename = sa.c_2.a.d(reader, customScalarAdapters)
            }
            reader.E0()
            val dailySingleData =
                SingleDataAdapter.resolve(reader, customScalarAdapters)
            // !! throws NullPointerException when no __typename was read.
            return MomentItem(
                typename!!,
                dailySingleData
            )
        }

        override fun H(
            writer: wa.e_2,
            customScalarAdapters: sa.n_2,
            value: MomentItem
        ) {

            writer.Q0("__typename")
            sa.c_2.a.H(writer, customScalarAdapters, value.__typename)

            SingleDataAdapter.RESPONSE_NAMES
            SingleDataAdapter.accept(writer, customScalarAdapters, value.dailySingleData)
        }
    }
