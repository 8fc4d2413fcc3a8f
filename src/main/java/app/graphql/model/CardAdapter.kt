/*
 * Converts a QuestionOptionFragment to and from a serialized object with eleven named fields. read
 * takes values from the reader one field at a time, picks the local variable by the field's
 * position in fieldNames, and builds the fragment once the loop ends. write sends the same names,
 * in the same order, from an existing fragment. Each field uses the same adapter chain in read and
 * write, so a change to one field must be made in the list, in read and in write together.
 */
package app.graphql.model

import app.adapters.NextActionAdapter
import app.input.NextAction

public object CardAdapter {
  /**
   * Order matters: the branch numbers 0 to 10 in read are positions in this list, so inserting or
   * reordering a name changes which variable each branch fills.
   */
  public val fieldNames: List<String> = listOf(
      "id",
      "title",
      "label",
      "value",
      "description",
      "recommended",
      "nextAction",
      "nextValue",
      "cellImage",
      "progress",
      "details",
  )

  public fun read(reader: wa.d_2, customScalarAdapters: sa.n_2): QuestionOptionFragment {
    var _id: String? = null
    var _title: String? = null
    var _label: String? = null
    var _value: String? = null
    var _description: String? = null
    var _recommended: Boolean? = null
    var _nextAction: NextAction? = null
    var _nextValue: String? = null
    var _cellImage: CellImage? = null
    var _progress: Int? = null
    var _details: Details? = null
    // The loop runs until the reader yields an index outside 0 to 10. If the same index comes back
    // twice, the later value overwrites the earlier one.
    while (true) {
      when (reader.D0(fieldNames)) {
        0 -> _id = sa.c_2.f.d(reader, customScalarAdapters) as String?
        1 -> _title = sa.c_2.f.d(reader, customScalarAdapters) as String?
        2 -> _label = sa.c_2.f.d(reader, customScalarAdapters) as String?
        3 -> _value = sa.c_2.f.d(reader, customScalarAdapters) as String?
        4 -> _description = sa.c_2.f.d(reader, customScalarAdapters) as String?
        5 -> _recommended = sa.c_2.i.d(reader, customScalarAdapters) as Boolean?
        6 -> _nextAction = sa.c_2.b(NextActionAdapter).d(reader, customScalarAdapters) as NextAction?
        7 -> _nextValue = sa.c_2.f.d(reader, customScalarAdapters) as String?
        8 -> _cellImage = sa.c_2.b(sa.c_2.c(ProfileImageAdapter, true)).d(reader,
            customScalarAdapters) as CellImage?
        9 -> _progress = sa.c_2.h.d(reader, customScalarAdapters) as Int?
        10 -> _details = sa.c_2.b(sa.c_2.c(MediumCellImageAdapter, true)).d(reader,
            customScalarAdapters) as Details?
        else -> break
      }
    }
    // No field is forced with !!, so an input containing none of the eleven names still yields a
    // fragment whose properties are all null.
    return QuestionOptionFragment(
      id = _id,
      title = _title,
      label = _label,
      value = _value,
      description = _description,
      recommended = _recommended,
      nextAction = _nextAction,
      nextValue = _nextValue,
      cellImage = _cellImage,
      progress = _progress,
      details = _details,
    )
  }

  public fun write(
    writer: wa.e_2,
    customScalarAdapters: sa.n_2,
    value: QuestionOptionFragment
  ) {
    writer.Q0("id")
    sa.c_2.f.H(writer, customScalarAdapters, value.id)

    writer.Q0("title")
    sa.c_2.f.H(writer, customScalarAdapters, value.title)

    writer.Q0("label")
    sa.c_2.f.H(writer, customScalarAdapters, value.label)

    writer.Q0("value")
    // The backticks select the fragment's value property. Every field, null or not, goes to the
    // writer in fieldNames order.
    sa.c_2.f.H(writer, customScalarAdapters, value.`value`)

    writer.Q0("description")
    sa.c_2.f.H(writer, customScalarAdapters, value.description)

    writer.Q0("recommended")
    sa.c_2.i.H(writer, customScalarAdapters, value.recommended)

    writer.Q0("nextAction")
    sa.c_2.b(NextActionAdapter).H(writer, customScalarAdapters, value.nextAction)

    writer.Q0("nextValue")
    sa.c_2.f.H(writer, customScalarAdapters, value.nextValue)

    writer.Q0("cellImage")
    sa.c_2.b(sa.c_2.c(ProfileImageAdapter, true)).H(writer,
        customScalarAdapters, value.cellImage)

    writer.Q0("progress")
    sa.c_2.h.H(writer, customScalarAdapters, value.progress)

    writer.Q0("details")
    sa.c_2.b(sa.c_2.c(MediumCellImageAdapter, true)).H(writer,
        customScalarAdapters, value.details)
  }
}
