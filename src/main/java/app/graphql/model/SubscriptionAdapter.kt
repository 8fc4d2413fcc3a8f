/*
 * Reads and writes a PlanSubscriptionData with seven fields in a fixed order. fromReader keeps one
 * nullable local per field and loops until the branch result falls outside 0 to 6, then builds the
 * value. toJson writes each name followed by its value. store is read through
 * EnumAdapters.readStore but written as its rawValue string, and plan uses a wrapper around
 * ContentDataAdapter on both sides.
 */
package app.graphql.model

import app.adapter.EnumAdapters
import app.input.Store
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
abstract class SubscriptionAdapter : a_2<PlanSubscriptionData> {
  companion object Companion {
    /**
     * The branches 0 to 6 in fromReader follow this order, so the list and the branches must
     * change together. autoRenewsAt and expiresAt use the same value adapter both when reading and
     * when writing.
     */
    val FIELD_NAMES: List<String> = listOf("id", "active", "autoRenews", "autoRenewsAt", "expiresAt", "store", "plan")

    fun fromReader(reader: d_2, customScalarAdapters: n_2): PlanSubscriptionData {
      var id: String? = null
      var active: Boolean? = null
      var autoRenews: Boolean? = null
      var autoRenewsAt: Any? = null
      var expiresAt: Any? = null
      var store: Store? = null
      var plan: Plan? = null
      while (true) {
        when (reader.D0(FIELD_NAMES)) {
          0 -> id = c_2.a.d(reader, customScalarAdapters)
          1 -> active = c_2.d.d(reader, customScalarAdapters)
          2 -> autoRenews = c_2.i.d(reader, customScalarAdapters)
          3 -> autoRenewsAt = c_2.j.d(reader, customScalarAdapters)
          4 -> expiresAt = c_2.j.d(reader, customScalarAdapters)
          5 -> store = EnumAdapters.readStore(reader, customScalarAdapters)
          6 -> plan = c_2.c(ContentDataAdapter, true).d(reader, customScalarAdapters) as Plan?
          else -> break
        }
      }

      // id, active, store and plan are asserted with !!, so a payload missing any of them throws
      // NullPointerException; autoRenews, autoRenewsAt and expiresAt may be null.
      return PlanSubscriptionData(
        id = id!!,
        active = active!!,
        autoRenews = autoRenews,
        autoRenewsAt = autoRenewsAt,
        expiresAt = expiresAt,
        store = store!!,
        plan = plan!!
      )
    }

    fun toJson(writer: e_2, customScalarAdapters: n_2, value: PlanSubscriptionData) {
      writer.Q0("id")
      c_2.a.H(writer, customScalarAdapters, value.id)

      writer.Q0("active")
      c_2.d.H(writer, customScalarAdapters, value.active)

      writer.Q0("autoRenews")
      c_2.i.H(writer, customScalarAdapters, value.autoRenews)

      writer.Q0("autoRenewsAt")
      c_2.j.H(writer, customScalarAdapters, value.autoRenewsAt)

      writer.Q0("expiresAt")
      c_2.j.H(writer, customScalarAdapters, value.expiresAt)

      writer.Q0("store")
      writer.K(value.store.rawValue)

      writer.Q0("plan")
      c_2.c(ContentDataAdapter, true).H(writer, customScalarAdapters, value.plan)
    }
  }
}
