/*
 * Reads a SingleVariantUserData by first taking __typename, then reading the same object again
 * through LastPlayedAtAdapter.fromJson to fill the nested fragment.
 */
package app.graphql.model

object ProgressWrapperAdapter : sa.a_2<SingleVariantUserData> {
    val RESPONSE_NAMES = listOf("__typename")


    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): SingleVariantUserData {
        var typename: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        val singleVariantUserData = reader.run {
            E0() // rewind so the fragment fields are read from the start
            LastPlayedAtAdapter.fromJson(reader, customScalarAdapters)
        }

        // typename!! throws NullPointerException when no __typename was read.
        return SingleVariantUserData(
            __typename = typename!!,
            singleVariantUserData = singleVariantUserData
        )
    }

    /**
     * After __typename only lastPlayedAt of the nested value is written, directly with sa.c_2.j
     * rather than through LastPlayedAtAdapter.
     */
    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: SingleVariantUserData) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        writer.run {
            writer.Q0("lastPlayedAt")
            sa.c_2.j.H(writer, customScalarAdapters, value.singleVariantUserData.lastPlayedAt)
        }
    }
}
