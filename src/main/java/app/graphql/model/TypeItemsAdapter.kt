/*
 * Converts Results. read fills type through ObjectTypeAdapter and items through a list adapter
 * built around ContentItemAdapter, then requires both. write emits type and then items, using the
 * same two adapters.
 */
package app.graphql.model

import app.adapters.ObjectTypeAdapter
import app.input.MixedResultType

object TypeItemsAdapter : sa.a_2<Results> {
  val RESPONSE_NAMES: List<String> = listOf(
    "type",
    "items"
  )

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Results {
    var type: MixedResultType? = null
    var items: ArrayList<Any?>? = null

    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> type = ObjectTypeAdapter.read(reader, customScalarAdapters)
        // The list adapter's result is cast to ArrayList<Any?>; its element type is checked
        // nowhere in this method.
        1 -> items = sa.c_2.a(sa.c_2.c(ContentItemAdapter, true)).a(reader, customScalarAdapters) as ArrayList<Any?>?
        else -> break
      }
    }

    // Both !! throw NullPointerException if type or items never came up. The cast to
    // ArrayList<Item2> is unchecked in Kotlin, so elements are not verified here.
    return Results(
      type = type!!,
      items = items!! as ArrayList<Item2>
    )
  }

  override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Results) {
    writer.Q0("type")
    ObjectTypeAdapter.write(writer, customScalarAdapters, value.type)
    writer.Q0("items")
    sa.c_2.a(sa.c_2.c(ContentItemAdapter, true)).b(writer, customScalarAdapters, value.items)
  }
}
