/*
 * Reads and writes a CollectionData field by field through the companion's read and write, which
 * are static helpers rather than overrides of H and d. Both walk the nine names of RESPONSE_NAMES
 * in one order and use the same adapter for each field, so a change to one field's adapter or
 * position must be made in both methods and in the list.
 */
package app.graphql.model

import app.adapters.EnumAdapter10
import app.input.ResultStatus
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

public abstract class DailySingleAdapter : a_2<Any?> {
  public companion object {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "subtitle",
      "description",
      "layout",
      "skipModal",
      "tag",
      "moreButton",
      "results"
    )

    public fun read(reader: d_2, customScalarAdapters: n_2):
        CollectionData {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var description: String? = null
      var layout: ResultStatus? = null
      var skipModal: Boolean? = null
      var tag: Tag2? = null
      var moreButton: WebLink? = null
      var results: Results2? = null

      // Each when branch number is the index of its name in RESPONSE_NAMES; any other result ends
      // the loop, and a branch taken twice keeps the later value.
      while (true) {
        when (reader.D0(RESPONSE_NAMES)) {
          0 -> id = c_2.a.d(reader, customScalarAdapters)
          1 -> title = c_2.a.d(reader, customScalarAdapters)
          2 -> subtitle = c_2.f.d(reader, customScalarAdapters)
          3 -> description = c_2.f.d(reader, customScalarAdapters)
          // The enum adapter's result is cast to ResultStatus?, so a value of another type would
          // fail here with a ClassCastException.
          4 -> layout = c_2.b(EnumAdapter10).d(reader, customScalarAdapters) as ResultStatus?
          5 -> skipModal = c_2.i.d(reader, customScalarAdapters)
          6 -> tag = c_2.c(CoverFullWidthHalfHeightImageAdapter, false).d(reader,
              customScalarAdapters)
          7 -> moreButton = c_2.b(c_2.c(CollectionAdapter,
              true)).d(reader, customScalarAdapters)
          8 -> results = c_2.c(PagedItemsAdapter, false).d(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id, title, tag and results are required: if any was never read, its !! throws a
      // NullPointerException, so a response without "tag" fails here, while the other five may
      // stay null.
      return CollectionData(
        id = id!!,
        title = title!!,
        subtitle = subtitle,
        description = description,
        layout = layout,
        skipModal = skipModal,
        tag = tag!!,
        moreButton = moreButton,
        results = results!!,
      )
    }

    public fun write(
      writer: e_2,
      customScalarAdapters: n_2,
      `value`: CollectionData,
    ) {
      writer.Q0("id")
      c_2.a.H(writer, customScalarAdapters, value.id)
      writer.Q0("title")
      c_2.a.H(writer, customScalarAdapters, value.title)
      writer.Q0("subtitle")
      c_2.f.H(writer, customScalarAdapters, value.subtitle)
      writer.Q0("description")
      c_2.f.H(writer, customScalarAdapters, value.description)
      writer.Q0("layout")
      c_2.b(EnumAdapter10).H(writer, customScalarAdapters, value.layout)
      writer.Q0("skipModal")
      c_2.i.H(writer, customScalarAdapters, value.skipModal)
      writer.Q0("tag")
      c_2.c(CoverFullWidthHalfHeightImageAdapter, false).H(writer, customScalarAdapters,
          value.tag)
      writer.Q0("moreButton")
      c_2.b(c_2.c(CollectionAdapter, true)).H(writer, customScalarAdapters,
          value.moreButton)
      writer.Q0("results")
      c_2.c(PagedItemsAdapter, false).H(writer, customScalarAdapters, value.results)
    }
  }
}
