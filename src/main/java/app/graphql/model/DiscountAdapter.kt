/*
 * Reads and writes a Discount as three optional fields: label, redeemBy and percentOff.
 */
package app.graphql.model

object DiscountAdapter : sa.a_2<Discount> {
    val RESPONSE_NAMES = listOf(
        "label",
        "redeemBy",
        "percentOff"
    )


    /**
     * No field is required: an input with none of the three names yields a Discount with all three
     * null, and the loop ends at the first branch result other than 0, 1 or 2.
     */
    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Discount {
        var label: String? = null
        var redeemBy: Any? = null
        var percentOff: Double? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> label = sa.c_2.f.d(reader, customScalarAdapters)
                1 -> redeemBy = sa.c_2.j.d(reader, customScalarAdapters)
                2 -> percentOff = sa.c_2.g.d(reader, customScalarAdapters)
                else -> break
            }
        }
        return Discount(
            label = label,
            redeemBy = redeemBy,
            percentOff = percentOff
        )
    }

    /**
     * Writes all three names in RESPONSE_NAMES order, even for null values.
     */
    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Discount) {
        writer.Q0("label")
        sa.c_2.f.H(writer, customScalarAdapters, value.label)
        writer.Q0("redeemBy")
        sa.c_2.j.H(writer, customScalarAdapters, value.redeemBy)
        writer.Q0("percentOff")
        sa.c_2.g.H(writer, customScalarAdapters, value.percentOff)
    }
}
