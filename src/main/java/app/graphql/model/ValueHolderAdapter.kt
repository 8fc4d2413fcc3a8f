/*
 * Reads and writes Option as a typename plus a question option fragment. d reads "__typename"
 * while the selector matches, calls E0, and then lets CardAdapter.read decode the fragment from
 * the same reader. H writes the typename and then calls CardAdapter.write.
 */
package app.graphql.model

object ValueHolderAdapter : sa.a_2<Option> {
    val typenameKeys = listOf("__typename")

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Option {
        var typename: String? = null
        loop@ while (true) {
            when (reader.D0(typenameKeys)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.E0()
        val questionOptionFragment = CardAdapter.read(reader, customScalarAdapters)
        // Construction throws at typename!! if no typename was read.
        return Option(
            __typename = typename!!,
            questionOptionFragment = questionOptionFragment
        )
    }

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Option) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        CardAdapter.write(writer, customScalarAdapters, value.questionOptionFragment)
    }
}
