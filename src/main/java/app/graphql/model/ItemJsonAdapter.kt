/*
 * Decodes and encodes PlanData through two @JvmStatic companion functions, so callers use them
 * without an instance. fromJson matches keys against itemFieldNames, stores each decoded value in
 * a local until the selector returns something outside 0..9, then builds PlanData. toJson writes
 * the same ten keys in the same order.
 */
package app.graphql.model

import app.input.RenewalInterval
import app.interop.TopicsSerializer

abstract class ItemJsonAdapter : sa.a_2<PlanData> {
    companion object {
        @JvmStatic
        fun fromJson(
            reader: wa.d_2,
            customScalarAdapters: sa.n_2,
        ): PlanData {
            // Every field starts null. id, name and renewalInterval must be set by the end, or
            // their !! in the PlanData call throws NullPointerException.
            var id: String? = null
            var name: String? = null
            var appleAlias: String? = null
            var googleAlias: String? = null
            var renewalInterval: RenewalInterval? = null
            var productCode: String? = null
            var planCode: String? = null
            var googleDiscountCode: String? = null
            var discount: Discount? = null
            var price: Price? = null

            while (true) {
                // The branches 0..9 line up with the positions in itemFieldNames, so index 4
                // corresponds to "renewalInterval". Any other result ends the loop.
                when (reader.D0(itemFieldNames)) {
                    0 -> id = sa.c_2.a.d(reader, customScalarAdapters)
                    1 -> name = sa.c_2.a.d(reader, customScalarAdapters)
                    2 -> appleAlias = sa.c_2.f.d(reader, customScalarAdapters)
                    3 -> googleAlias = sa.c_2.f.d(reader, customScalarAdapters)
                    4 -> {
                        // renewalInterval is decoded by TopicsSerializer rather than by a sa.c_2
                        // adapter.
                        renewalInterval = TopicsSerializer.read(reader, customScalarAdapters)
                    }
                    5 -> productCode = sa.c_2.f.d(reader, customScalarAdapters)
                    6 -> planCode = sa.c_2.f.d(reader, customScalarAdapters)
                    7 -> googleDiscountCode = sa.c_2.f.d(reader, customScalarAdapters)
                    // discount and price use their adapters wrapped by sa.c_2.c with false, then
                    // by sa.c_2.b, matching the pairing in toJson.
                    8 -> discount = sa.c_2.b(sa.c_2.c(DiscountAdapter, false)).d(reader, customScalarAdapters)
                    9 -> price = sa.c_2.b(sa.c_2.c(PriceAdapter, false)).d(reader, customScalarAdapters) as Price?
                    else -> break
                }
            }

            // Optional fields that never appeared in the input stay null here.
            return PlanData(
                id = id!!,
                name = name!!,
                appleAlias = appleAlias,
                googleAlias = googleAlias,
                renewalInterval = renewalInterval!!,
                productCode = productCode,
                planCode = planCode,
                googleDiscountCode = googleDiscountCode,
                discount = discount,
                price = price,
            )
        }

        /**
         * Passes all ten keys to Q0 in itemFieldNames order, including optional keys whose value
         * is null.
         */
        @JvmStatic
        fun toJson(
            writer: wa.e_2,
            customScalarAdapters: sa.n_2,
            value: PlanData,
        ) {
            writer.Q0("id")
            sa.c_2.a.H(writer, customScalarAdapters, value.id)
            writer.Q0("name")
            sa.c_2.a.H(writer, customScalarAdapters, value.name)
            writer.Q0("appleAlias")
            sa.c_2.f.H(writer, customScalarAdapters, value.appleAlias)
            writer.Q0("googleAlias")
            sa.c_2.f.H(writer, customScalarAdapters, value.googleAlias)
            writer.Q0("renewalInterval")
            // renewalInterval is written as its rawValue through K, not through TopicsSerializer.
            writer.K(value.renewalInterval.rawValue)
            writer.Q0("productCode")
            sa.c_2.f.H(writer, customScalarAdapters, value.productCode)
            writer.Q0("planCode")
            sa.c_2.f.H(writer, customScalarAdapters, value.planCode)
            writer.Q0("googleDiscountCode")
            sa.c_2.f.H(writer, customScalarAdapters, value.googleDiscountCode)
            writer.Q0("discount")
            sa.c_2.b(sa.c_2.c(DiscountAdapter, false)).H(writer, customScalarAdapters, value.discount)
            writer.Q0("price")
            sa.c_2.b(sa.c_2.c(PriceAdapter, false)).H(writer, customScalarAdapters, value.price)
        }

        /**
         * fromJson's branches rely on each key's position, so inserting or reordering entries
         * would send values to the wrong fields.
         */
        val itemFieldNames =
            listOf(
                "id",
                "name",
                "appleAlias",
                "googleAlias",
                "renewalInterval",
                "productCode",
                "planCode",
                "googleDiscountCode",
                "discount",
                "price",
            )
    }
}
