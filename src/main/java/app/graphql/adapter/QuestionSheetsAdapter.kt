/*
 * Maps QuestionSheetsData to and from an object whose only field, "questionSheets", holds a List
 * of QuestionSheet. Each element is written and read by TypenameWithCollectionAdapter inside an
 * sa.c_2.a wrapper.
 */
package app.graphql.adapter

import app.graphql.QuestionSheet
import app.graphql.QuestionSheetsData

public object QuestionSheetsAdapter : sa.a_2<QuestionSheetsData> {
  @JvmField
  public val RESPONSE_NAMES: List<String> = listOf("questionSheets")

  override fun H(
    writer: wa.e_2,
    customScalarAdapters: sa.n_2,
    `value`: QuestionSheetsData,
  ) {
    writer.Q0("questionSheets")
    sa.c_2.a(sa.c_2.c(TypenameWithCollectionAdapter,
        true)).b(writer, customScalarAdapters,value.questionSheets)
  }

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2):
      QuestionSheetsData {
    var questionSheets: List<QuestionSheet>? = null

    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> questionSheets =
            sa.c_2.a(sa.c_2.c(TypenameWithCollectionAdapter,
            true)).a(reader, customScalarAdapters)

        else -> break
      }
    }
    // If the key never appears, questionSheets stays null and !! throws NullPointerException.
    return QuestionSheetsData(
      questionSheets = questionSheets!!
    )
  }
}
