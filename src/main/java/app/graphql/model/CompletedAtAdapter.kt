/*
 * Converts UserCompletedAt to and from a response stream, reading and writing its single
 * completedAt field through the c_2.j adapter.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object CompletedAtAdapter : a_2<UserCompletedAt> {
  val RESPONSE_NAMES = listOf("completedAt")

  override fun d(
    reader: d_2,
    customScalarAdapters: n_2
  ): UserCompletedAt {
    var completedAt: kotlin.Any? = null
    // The loop keeps reading while D0 returns 0 and stops on any other result. A repeated
    // completedAt key overwrites the earlier value, and if the key never appears, completedAt
    // stays null.
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> completedAt = c_2.j.d(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserCompletedAt(
      completedAt = completedAt
    )
  }

  override fun H(
    writer: e_2,
    customScalarAdapters: n_2,
    value: UserCompletedAt
  ) {
    writer.Q0("completedAt")
    c_2.j.H(writer, customScalarAdapters, value.completedAt)
  }
}
