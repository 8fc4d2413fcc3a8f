/*
 * Converts a Contributor3 to and from the reader and writer: only __typename is handled here, and
 * ProducerAdapter3 handles the rest as a ContributorInfo fragment.
 */
package app.graphql.model

object ItemAdapter : sa.a_2<Any?> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun H(
        writer: wa.e_2,
        customScalarAdapters: sa.n_2,
        value: Any?,
    ) {
        // The cast fails for any value that is not a Contributor3, null included.
        val result: Contributor3 = value as Contributor3
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, result.__typename)
        ProducerAdapter3.toJson(writer, customScalarAdapters, result.contributorInfo)
    }

    override fun d(
        reader: wa.d_2,
        customScalarAdapters: sa.n_2,
    ): Any? {
        var typename: String? = null
        // The first index other than 0 ends the loop; a missing __typename fails at the assertion
        // only after the fragment has been read.
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters) as String
                else -> break
            }
        }
        reader.E0()
        val contributorInfo: ContributorInfo = ProducerAdapter3.fromJson(reader, customScalarAdapters)
        return Contributor3(__typename = typename!!, contributorInfo = contributorInfo)
    }
}
