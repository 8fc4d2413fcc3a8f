/*
 * Converts RelatedFeed the same two-pass way: __typename first, then a rewind, then
 * TimestampedItemAdapter reads the fragment fields from that object. Writing puts __typename and
 * the fragment fields into one object.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

/**
 * Converts RelatedFeed: reads __typename, rewinds, and lets TimestampedItemAdapter read the
 * TagFeedReferenceData fields from the same object.
 */
object RelatedFeedAdapter : a_2<RelatedFeed> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun H(writer: e_2, customScalarAdapters: n_2, value: RelatedFeed) {
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.__typename)
    TimestampedItemAdapter.write(writer, customScalarAdapters, value.tagFeedReferenceData)
  }

  override fun d(reader: d_2, customScalarAdapters: n_2): RelatedFeed {
    var typename: String? = null
    // Loops only while the next field is __typename; the first other result stops the read.
    while (reader.D0(RESPONSE_NAMES) == 0) {
      typename = c_2.a.d(reader, customScalarAdapters)
    }
    reader.E0()
    val tagFeedReferenceData = TimestampedItemAdapter.read(reader, customScalarAdapters)
    // A missing __typename throws here instead of building a RelatedFeed.
    return RelatedFeed(__typename = typename!!, tagFeedReferenceData = tagFeedReferenceData)
  }
}
