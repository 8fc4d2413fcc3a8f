/*
 * Reads and writes an OwnerProducer as one flat object, with __typename first and then the
 * producerInfo fields, which ChannelAdapter2 handles inside that same object.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object ContributorAdapter : a_2<OwnerProducer> {
  val TYPENAME_KEYS = listOf("__typename")

  override fun H(writer: e_2, customScalarAdapters: n_2, value: OwnerProducer) {
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.`__typename`)
    ChannelAdapter2.toJson(writer, customScalarAdapters, value.producerInfo)
  }

  override fun d(reader: d_2, customScalarAdapters: n_2): OwnerProducer {
    var `__typename`: String? = null
    // Takes __typename while D0 returns 0, and any other result ends the loop; a repeated key
    // overwrites the earlier value.
    while (true) {
      when (reader.D0(TYPENAME_KEYS)) {
        0 -> `__typename` = c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.E0()
    // The !! throws NullPointerException when no __typename was read.
    return OwnerProducer(producerInfo = ChannelAdapter2.fromJson(reader, customScalarAdapters), `__typename` = `__typename`!!)
  }
}
