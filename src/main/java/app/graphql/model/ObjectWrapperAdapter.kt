/*
 * Converts OnProducerFragment. read takes __typename, then passes the same reader to
 * FeedItemAdapter for producerDataMixedResult. write emits __typename and then delegates to
 * FeedItemAdapter.write.
 */
package app.graphql.model

object ObjectWrapperAdapter {
  val RESPONSE_NAMES: List<String> =
    listOf("__typename")

  fun read(reader: wa.d_2, customScalarAdapters: sa.n_2): OnProducerFragment {
    var typename: String? = null

    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> typename = sa.c_2.a.d(reader, customScalarAdapters) as String?
        else -> break
      }
    }

    reader.E0()
    // FeedItemAdapter reads on from where the __typename loop and reader.E0 left the reader.
    val producerDataMixedResult = FeedItemAdapter.read(reader, customScalarAdapters)

    // typename!! throws NullPointerException if __typename was never read.
    return OnProducerFragment(
      typename = typename!!,
      producerDataMixedResult = producerDataMixedResult
    )
  }

  fun write(writer: wa.e_2, customScalarAdapters: sa.n_2, value: OnProducerFragment) {
    writer.Q0("__typename")
    sa.c_2.a.H(writer, customScalarAdapters, value.typename)
    FeedItemAdapter.write(writer, customScalarAdapters, value.producerDataMixedResult)
  }
}
