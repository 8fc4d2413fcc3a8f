/*
 * Reads and writes Contributor5 as a typename plus contributor data. d reads values while the
 * selector matches the single "__typename" key, calls E0 on the reader, then passes the same
 * reader to SessionDataAdapter.read for the contributor data. H mirrors this by writing the
 * typename first and delegating the rest to SessionDataAdapter.write.
 */
package app.graphql.model

object ContributorDataWrapperAdapter : sa.a_2<Contributor5> {
    val typenameKeys = listOf("__typename")

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Contributor5 {
        var typename: String? = null
        loop@ while (true) {
            when (reader.D0(typenameKeys)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // E0 runs only after the typename loop ends; if no typename was read, typename!! in the
        // constructor call throws.
        reader.E0()
        val contributorData = SessionDataAdapter.read(reader, customScalarAdapters)
        return Contributor5(
            typeName = typename!!,
            contributorData = contributorData
        )
    }

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Contributor5) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.typeName)
        SessionDataAdapter.write(writer, customScalarAdapters, value.contributorData)
    }
}
