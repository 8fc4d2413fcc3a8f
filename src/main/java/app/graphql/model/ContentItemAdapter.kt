/*
 * Reads and writes Item2, whose __typename decides which of its eight optional fragment fields are
 * filled. H writes __typename, then each non-null fragment through its own adapter. d reads
 * __typename first and requires it. Then, for every fragment type that sr.d_2.U accepts with that
 * typename, it calls E0 and reads the fragment with the matching adapter.
 */
package app.graphql.model

import sa.b
import sa.k

object ContentItemAdapter : sa.a_2<Any?> {
  internal val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Any?) {
    value as Item2
    writer.Q0("__typename")
    sa.c_2.a.H(writer, customScalarAdapters, value.typename)
    // Null fragments are skipped, so the written object has only the fields of fragments that are
    // set, in the same order that d tests them.
    value.onSingle?.let { writeImageFragment(writer, customScalarAdapters, it) }
    value.onCourse?.let { TypedNodeAdapter3.write(writer, customScalarAdapters, it) }
    value.onFeature?.let { TypenamedAdapter.write(writer, customScalarAdapters, it) }
    value.onPoster?.let { SectionAdapter.writeSection(writer, customScalarAdapters, it) }
    value.onQuickLink?.let { ItemRefAdapter.writeItemRef(writer, customScalarAdapters, it) }
    value.onTopic?.let { ContainerAdapter.writeContainer(writer, customScalarAdapters, it) }
    value.onBundle?.let { WrappedDataAdapter.write(writer, customScalarAdapters, it) }
    value.onProducer?.let { TypenameRefAdapter.write(writer, customScalarAdapters, it) }
  }

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Any {
    var typename: String? = null
    // A repeated __typename entry overwrites the earlier value, so the last one read wins.
    while (reader.D0(RESPONSE_NAMES) == 0) {
      typename = sa.c_2.a.d(reader, customScalarAdapters) as String
    }
    // Unlike the single-fragment adapters, a missing __typename fails here with an
    // IllegalStateException carrying this message rather than a NullPointerException.
    check(typename != null) { "__typename was not found" }

    // Every fragment field starts null and stays null unless its type test below passes.
    var onSingle: OnSingleData? = null
    var onCourse: OnCourse2? = null
    var onFeature: OnFeature2? = null
    var onPoster: PosterData? = null
    var onQuickLink: QuickLinkSummary? = null
    var onTopic: OnTopicItem? = null
    var onBundle: OnBundle2? = null
    var onProducer: OnProducer? = null

    // Each matching fragment is read again from the start of the object.
    if (sr.d_2.U(sr.d_2.j0("Single"), customScalarAdapters.b.k(), typename, customScalarAdapters.b)) {
      reader.E0()
      onSingle = readImageFragment(reader, customScalarAdapters)
    }

    // These tests are independent ifs rather than else-if, so several fragments can be read from
    // the same object when more than one test passes.
    if (sr.d_2.U(sr.d_2.j0("Course"), customScalarAdapters.b.k(), typename, customScalarAdapters.b)) {
      reader.E0()
      onCourse = TypedNodeAdapter3.read(reader, customScalarAdapters)
    }

    if (sr.d_2.U(sr.d_2.j0("Feature"), customScalarAdapters.b.k(), typename, customScalarAdapters.b)) {
      reader.E0()
      onFeature = TypenamedAdapter.read(reader, customScalarAdapters)
    }

    if (sr.d_2.U(sr.d_2.j0("Poster"), customScalarAdapters.b.k(), typename, customScalarAdapters.b)) {
      reader.E0()
      onPoster = SectionAdapter.readSection(reader, customScalarAdapters)
    }

    if (sr.d_2.U(sr.d_2.j0("QuickLink"), customScalarAdapters.b.k(), typename, customScalarAdapters.b)) {
      reader.E0()
      onQuickLink = ItemRefAdapter.readItemRef(reader, customScalarAdapters)
    }

    if (sr.d_2.U(sr.d_2.j0("Topic"), customScalarAdapters.b.k(), typename, customScalarAdapters.b)) {
      reader.E0()
      onTopic = ContainerAdapter.readContainer(reader, customScalarAdapters)
    }

    if (sr.d_2.U(sr.d_2.j0("Bundle"), customScalarAdapters.b.k(), typename, customScalarAdapters.b)) {
      reader.E0()
      onBundle = WrappedDataAdapter.read(reader, customScalarAdapters)
    }

    if (sr.d_2.U(sr.d_2.j0("Producer"), customScalarAdapters.b.k(), typename, customScalarAdapters.b)) {
      reader.E0()
      onProducer = TypenameRefAdapter.read(reader, customScalarAdapters)
    }

    // If no test passed, the Item2 carries only the typename and every fragment is null.
    return Item2(
      typename = typename,
      onSingle = onSingle,
      onCourse = onCourse,
      onFeature = onFeature,
      onPoster = onPoster,
      onQuickLink = onQuickLink,
      onTopic = onTopic,
      onBundle = onBundle,
      onProducer = onProducer,
    )
  }

}
