/*
 * Reads and writes GroupedOption, which holds a __typename plus up to two optional fragments.
 * Reading requires a __typename, checks it against the QuestionOption and QuestionOptionGroup type
 * conditions, and for each match reads that fragment from the same reader through
 * BaseCoverImageAdapter or PayloadAdapter. Writing emits __typename, then each non-null fragment.
 */
package app.graphql.model

import sa.b
import sa.k

object QuestionOptionAdapter : sa.a_2<GroupedOption> {
    val typenameKey = listOf("__typename")

    override fun d(
        reader: wa.d_2,
        customScalarAdapters: sa.n_2
    ): GroupedOption {
        var typeResponse: String? = null
        // Loops while D0 returns index 0, so the last __typename read wins.
        while (reader.D0(typenameKey) == 0) {
            typeResponse = sa.c_2.a.d(reader, customScalarAdapters)
        }
        // A missing __typename fails with IllegalStateException carrying this message.
        check(typeResponse != null) { "__typename was not found" }
        // The match result decides whether the QuestionOption fragment is read at all.
        val neededResponse = sr.d_2.j0("QuestionOption").let { typeCondition ->
            sr.d_2.U(
                typeCondition,
                customScalarAdapters.b.k(),
                typeResponse,
                customScalarAdapters.b,
            )
        }
        val onQuestionOption: OnQuestionOption? = if (neededResponse) {
            reader.E0()
            BaseCoverImageAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        // Checked independently of the first condition, so both fragments, only one or neither may
        // end up filled.
        val neededResponse2 = sr.d_2.j0("QuestionOptionGroup").let { typeCondition ->
            sr.d_2.U(
                typeCondition,
                customScalarAdapters.b.k(),
                typeResponse,
                customScalarAdapters.b,
            )
        }
        val onQuestionOptionGroup: OnQuestionOptionGroup? = if (neededResponse2) {
            reader.E0()
            PayloadAdapter.read(reader, customScalarAdapters)
        } else {
            null
        }
        return GroupedOption(
            __typename = typeResponse,
            onQuestionOption = onQuestionOption,
            onQuestionOptionGroup = onQuestionOptionGroup,
        )
    }

    override fun H(
        writer: wa.e_2,
        customScalarAdapters: sa.n_2,
        value: GroupedOption
    ) {
        writer.Q0("__typename")
        sa.c_2.a.H(
            writer, customScalarAdapters, value.__typename
        )
        // Null fragments are skipped, so only matched parts are written, in reading order.
        value.onQuestionOption?.let { onQuestionOption ->
            BaseCoverImageAdapter.toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = onQuestionOption
            )
        }
        value.onQuestionOptionGroup?.let { onQuestionOptionGroup ->
            PayloadAdapter.write(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = onQuestionOptionGroup
            )
        }
    }
}
