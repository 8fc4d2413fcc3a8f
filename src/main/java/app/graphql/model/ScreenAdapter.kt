/*
 * Converts a screen-level collection between JSON and BundleCollection. fromJson collects seven
 * named fields and needs id, title and results to be present, and toJson writes all seven back in
 * list order. The layout enum goes through EnumAdapter10 wrapped as nullable, and results is read
 * as a nested object by TypeItemsAdapter.
 */
package app.graphql.model

import app.adapters.EnumAdapter10
import app.collections.listOfStrings
import app.input.ResultStatus
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

public abstract class ScreenAdapter : Resolver<BundleCollection> {
  public companion object {
    public val RESPONSE_NAMES: List<String> = listOfStrings("id", "title", "subtitle", "layout",
        "description", "skipModal", "results")

    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleCollection {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var layout: ResultStatus? = null
      var description: String? = null
      var skipModal: Boolean? = null
      var results: Results? = null
      // Positions in RESPONSE_NAMES decide the branch; for example, "skipModal" is 5. Any other
      // selectName result stops the loop, and a repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.string.resolve(reader, customScalarAdapters)
          1 -> title = Adapters.string.resolve(reader, customScalarAdapters)
          2 -> subtitle = Adapters.nullableString.resolve(reader, customScalarAdapters)
          3 -> layout =
              Adapters.nullable(EnumAdapter10).resolve(reader, customScalarAdapters) as ResultStatus?
          4 -> description = Adapters.nullableString.resolve(reader, customScalarAdapters)
          5 -> skipModal = Adapters.nullableBoolean.resolve(reader, customScalarAdapters)
          // Unlike the layout enum, results is not wrapped in Adapters.nullable, which matches its
          // non-null use in the constructor call.
          6 -> results = Adapters.obj(TypeItemsAdapter, false).resolve(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing id, title or results makes its !! throw NullPointerException. Subtitle, layout,
      // description and skipModal may stay null.
      return BundleCollection(
        id!!,
        title!!,
        subtitle,
        layout,
        description,
        skipModal,
        results!!,
      )
    }

    /**
     * Writes every key, nulls included, into an object the caller has opened.
     */
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BundleCollection,
    ) {
      writer.name("id")
      Adapters.string.accept(writer, customScalarAdapters, value.id)

      writer.name("title")
      Adapters.string.accept(writer, customScalarAdapters, value.title)

      writer.name("subtitle")
      Adapters.nullableString.accept(writer, customScalarAdapters, value.subtitle)

      writer.name("layout")
      Adapters.nullable(EnumAdapter10).accept(writer, customScalarAdapters, value.layout)

      writer.name("description")
      Adapters.nullableString.accept(writer, customScalarAdapters, value.description)

      writer.name("skipModal")
      Adapters.nullableBoolean.accept(writer, customScalarAdapters, value.skipModal)

      writer.name("results")
      Adapters.obj(TypeItemsAdapter, false).accept(writer, customScalarAdapters,
          value.results)
    }
  }
}
