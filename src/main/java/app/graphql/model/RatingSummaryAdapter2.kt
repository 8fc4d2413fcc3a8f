/*
 * Converts Ratings to and from its two fields, average and total, using c_2.g and c_2.h, with no
 * state of its own.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object RatingSummaryAdapter2 : a_2<Ratings> {
  val responseNames = listOf(
    "average",
    "total",
  )

  override fun d(reader: d_2, customScalarAdapters: n_2): Ratings {
    var average: Double? = null
    var total: Int? = null
    whileLoop@
    while (true) {
      // Result 0 reads average and 1 reads total, and any other result stops the loop. A field
      // that is never read stays null in the returned Ratings.
      when (reader.D0(responseNames)) {
        0 -> average = c_2.g.d(reader, customScalarAdapters)
        1 -> total = c_2.h.d(reader, customScalarAdapters)
        else -> break@whileLoop
      }
    }
    return Ratings(
      average = average,
      total = total,
    )
  }

  override fun H(writer: e_2, customScalarAdapters: n_2, value: Ratings) {
    writer.Q0("average")
    c_2.g.H(writer, customScalarAdapters, value.average)
    writer.Q0("total")
    c_2.h.H(writer, customScalarAdapters, value.total)
  }
}
