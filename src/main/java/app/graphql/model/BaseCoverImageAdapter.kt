/*
 * Reads and writes an OnQuestionOption: fromJson takes "__typename" from the reader, calls
 * reader.E0(), then hands the same reader to CardAdapter for the question option fragment. toJson
 * writes "__typename" first and then lets CardAdapter write the fragment.
 */
package app.graphql.model

abstract class BaseCoverImageAdapter: sa.a_2<Any?> {
    companion object {
        val responseNames = listOf("__typename")
        fun fromJson(reader: wa.d_2, customScalarAdapters: sa.n_2) : OnQuestionOption {
            var typename: String? = null

            while (true) {
                // The loop keeps going while D0 yields 0, the position of "__typename" in
                // responseNames; any other result ends it.
                when (reader.D0(responseNames)) {
                    0 -> typename = sa.c_2.a.d(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.E0()

            val questionOption = CardAdapter.read(reader, customScalarAdapters)

            // typename!! throws if the loop never yielded 0.
            return OnQuestionOption(
                __typename = typename!!,
                questionOptionFragment = questionOption
            )
        }

        fun toJson(writer: wa.e_2, customScalarAdapters: sa.n_2, value: OnQuestionOption) {
            writer.Q0("__typename")
            sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
            // the field is only read, its value is unused
            CardAdapter.fieldNames
            CardAdapter.write(writer, customScalarAdapters, value.questionOptionFragment)
        }
    }
}
