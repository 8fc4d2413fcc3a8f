/*
 * Reads and writes OnQuickLink through @JvmStatic companion functions. __typename is handled here,
 * and quickLinkData is delegated to LinkCardAdapter on the same reader or writer, after
 * __typename.
 */
package app.graphql.model

abstract class SubscriptionNodeAdapter : sa.a_2<OnQuickLink> {
    companion object {
        @JvmField
        val FIELD_NAMES = listOf("__typename")

        @JvmStatic
        fun fromResponse(reader: wa.d_2, customScalarAdapters: sa.n_2): OnQuickLink {
            var __typename: String? = null

            while(true) {
                when (reader.D0(FIELD_NAMES)) {
                    0 -> __typename = sa.c_2.a.d(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.E0()
            val __typename_ = __typename
            // Arguments are evaluated in the order written, so a missing __typename makes !! throw
            // before LinkCardAdapter.read is called.
            return OnQuickLink(
                __typename = __typename_!!,
                quickLinkData = LinkCardAdapter.read(reader, customScalarAdapters)
            )
        }

        @JvmStatic
        fun toResponse(writer: wa.e_2, customScalarAdapters: sa.n_2, value_: OnQuickLink) {
            writer.Q0("__typename")
            sa.c_2.a.H(writer, customScalarAdapters, value_.__typename)
            LinkCardAdapter.write(writer, customScalarAdapters, value_.quickLinkData)
        }
    }
}
