/*
 * Handles QuestionSheet by pairing a "__typename" string with fields delegated to SurveyAdapter.
 * Writing emits the typename and then the survey fields. Reading consumes "__typename" entries and
 * then hands the same reader to SurveyAdapter.
 */
package app.graphql.adapter

import app.graphql.QuestionSheet
import app.graphql.model.QuestionSheetFragment
import app.graphql.model.SurveyAdapter

object TypenameWithCollectionAdapter : sa.a_2<QuestionSheet> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun H(
        writer: wa.e_2,
        customScalarAdapters: sa.n_2,
        value: QuestionSheet,
    ) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        SurveyAdapter.toJson(writer, customScalarAdapters, value.questionSheetFragment)
    }

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): QuestionSheet {
        var typename: String? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            typename = sa.c_2.a.d(reader, customScalarAdapters)
        }
        reader.E0()
        // The typename is checked with !! only after SurveyAdapter has read its part, so a missing
        // "__typename" fails late with NullPointerException.
        val questionSheetFragment: QuestionSheetFragment = SurveyAdapter.fromJson(reader, customScalarAdapters)
        return QuestionSheet(
            __typename = typename!!,
            questionSheetFragment = questionSheetFragment
        )
    }
}
