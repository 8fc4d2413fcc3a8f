/*
 * Reads and writes a polymorphic section item whose shape depends on its __typename. fromReader
 * first reads only __typename. Then, for each of eight fragment types, it asks
 * possibleTypes(...).isType, given the envelope's variables, whether the typename belongs to that
 * type; on a match it rewinds the reader and hands it to that fragment's adapter. toWriter
 * reverses this by writing __typename and then each non-null fragment into the same object.
 * Several fragments can be filled for one object, and every unmatched one stays null.
 */
package app.graphql.model

import com.apollographql.apollo3.api.possibleTypes
import data.condition.envelope
import data.condition.isType
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import data.json.JsonReader
import data.json.JsonWriter

object CourseSectionAdapter : Resolver<Item> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun toWriter(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Item,
  ) {
    writer.name("__typename")
    Adapters.string.toWriter(writer, customScalarAdapters, value.__typename)
    // The onSingle, onCourse, onQuickLink and onProducer delegates receive the writer through
    // wa.e_2.of, while the others receive it directly; a null fragment writes nothing.
    value.onSingle?.let { AbstractTypenameAdapter.toWriter(wa.e_2.of(writer), customScalarAdapters, it) }
    value.onCourse?.let { NodeWrapperAdapter.writeNodeWrapper(wa.e_2.of(writer), customScalarAdapters, it) }
    value.onFeature?.let { writeCoverFragment(writer, customScalarAdapters, it) }
    value.onPoster?.let { SectionAdapter.writeSection(writer, customScalarAdapters, it) }
    value.onQuickLink?.let { SubscriptionNodeAdapter.toResponse(wa.e_2.of(writer), customScalarAdapters, it) }
    value.onTopic?.let { CoverImageAdapter2.toJson(writer, customScalarAdapters, it) }
    value.onBundle?.let { TypenameWrapperAdapter.write(writer, customScalarAdapters, it) }
    value.onProducer?.let { ObjectWrapperAdapter.write(wa.e_2.of(writer), customScalarAdapters, it) }
  }

  override fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
    var typename: String? = null
    // Only index 0 is handled, so the loop ends at the first result from selectName that is not
    // __typename.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.string.fromReader(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without a typename no fragment can be chosen, so a missing __typename fails with
    // IllegalStateException carrying this message instead of building a partial Item.
    check(typename != null) {
      "__typename was not found"
    }

    // Each inline fragment whose type matches re-reads the object from the start
    var onSingle: OnSingleInfo? = null
    // Each test is independent of the others. For example, an object whose typename matches only
    // "Poster" is rewound once and yields an Item with onPoster set and the other seven fragments
    // null. A typename that matches two lists is read twice, once per fragment.
    if (possibleTypes("Single").isType(customScalarAdapters.envelope.variables(), typename, customScalarAdapters.envelope)) {
      reader.rewind()
      onSingle = AbstractTypenameAdapter.fromReader(wa.d_2.of(reader), customScalarAdapters)
    }

    var onCourse: OnCourse? = null
    if (possibleTypes("Course").isType(customScalarAdapters.envelope.variables(), typename, customScalarAdapters.envelope)) {
      reader.rewind()
      onCourse = NodeWrapperAdapter.readNodeWrapper(wa.d_2.of(reader), customScalarAdapters)
    }

    var onFeature: OnFeature? = null
    if (possibleTypes("Feature").isType(customScalarAdapters.envelope.variables(), typename, customScalarAdapters.envelope)) {
      reader.rewind()
      onFeature = readCoverFragment(reader, customScalarAdapters)
    }

    var onPoster: PosterData? = null
    if (possibleTypes("Poster").isType(customScalarAdapters.envelope.variables(), typename, customScalarAdapters.envelope)) {
      reader.rewind()
      onPoster = SectionAdapter.readSection(reader, customScalarAdapters)
    }

    var onQuickLink: OnQuickLink? = null
    if (possibleTypes("QuickLink").isType(customScalarAdapters.envelope.variables(), typename, customScalarAdapters.envelope)) {
      reader.rewind()
      onQuickLink = SubscriptionNodeAdapter.fromResponse(wa.d_2.of(reader), customScalarAdapters)
    }

    var onTopic: OnTopic? = null
    if (possibleTypes("Topic").isType(customScalarAdapters.envelope.variables(), typename, customScalarAdapters.envelope)) {
      reader.rewind()
      onTopic = CoverImageAdapter2.fromJson(reader, customScalarAdapters)
    }

    var onBundle: OnBundle? = null
    if (possibleTypes("Bundle").isType(customScalarAdapters.envelope.variables(), typename, customScalarAdapters.envelope)) {
      reader.rewind()
      onBundle = TypenameWrapperAdapter.fromReader(reader, customScalarAdapters)
    }

    var onProducer: OnProducerFragment? = null
    if (possibleTypes("Producer").isType(customScalarAdapters.envelope.variables(), typename, customScalarAdapters.envelope)) {
      reader.rewind()
      onProducer = ObjectWrapperAdapter.read(wa.d_2.of(reader), customScalarAdapters)
    }

    return Item(
      __typename = typename,
      onSingle = onSingle,
      onCourse = onCourse,
      onFeature = onFeature,
      onPoster = onPoster,
      onQuickLink = onQuickLink,
      onTopic = onTopic,
      onBundle = onBundle,
      onProducer = onProducer
    )
  }
}
