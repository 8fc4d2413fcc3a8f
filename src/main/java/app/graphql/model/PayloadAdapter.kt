/*
 * Converts OnQuestionOptionGroup to and from the reader and writer using companion functions. read
 * takes only __typename in its own loop, then has ChoiceSetAdapter read the
 * QuestionOptionGroupFragment from the same reader. write emits __typename first and then hands
 * the fragment to ChoiceSetAdapter.toJson, the same order read consumes.
 */
package app.graphql.model

abstract class PayloadAdapter : sa.a_2<Any?> {
    companion object {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        fun read(
            reader: wa.d_2,
            customScalarAdapters: sa.n_2,
        ): OnQuestionOptionGroup {
            // Stays null unless index 0 comes back, and then the assertion in the constructor call
            // fails, but only after ChoiceSetAdapter has already read from the reader.
            var __typename: String? = null
            while (true) {
                when (reader.D0(RESPONSE_NAMES)) {
                    0 -> __typename = sa.c_2.a.d(reader, customScalarAdapters) as String
                    else -> break
                }
            }
            reader.E0()
            val questionOptionGroupFragment: QuestionOptionGroupFragment =
                ChoiceSetAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
            return OnQuestionOptionGroup(
                typename = __typename!!,
                questionOptionGroupFragment = questionOptionGroupFragment
            )
        }

        /**
         * typename is written before any fragment field, so the output keeps the order that read
         * expects.
         */
        fun write(
            writer: wa.e_2,
            customScalarAdapters: sa.n_2,
            value: OnQuestionOptionGroup,
        ) {
            writer.Q0("__typename")
            sa.c_2.a.H(writer, customScalarAdapters, value.typename)
            ChoiceSetAdapter.toJson(writer, customScalarAdapters, value.questionOptionGroupFragment)
        }
    }
}
