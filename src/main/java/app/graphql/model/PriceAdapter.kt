/*
 * Converts Price, a currency code with a Double amount, to and from a d_2 reader and an e_2
 * writer, reading and writing the two fields in the same order.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object PriceAdapter : a_2<Any?> {
    val RESPONSE_NAMES = listOf("currencyCode", "price")

    override fun d(reader: d_2, customScalarAdapters: n_2) = run {
        var _currencyCode: String? = null
        var _price: Double? = null
        loop@while(true) {
            when(reader.D0(RESPONSE_NAMES)) {
                0 ->
                    _currencyCode = c_2.a.d(reader, customScalarAdapters) as String?
                1 ->
                    _price = c_2.c.d(reader, customScalarAdapters) as Double?
                else -> break@loop
            }
        }
        // Both fields are required: if either was absent, the !! throws NullPointerException
        // instead of yielding a Price.
        Price(
            currencyCode = _currencyCode!!,
            price = _price!!
        )
    }

    override fun H(
        writer: e_2,
        customScalarAdapters: n_2,
        value: Any?
    ) {
        // Fails for anything that is not a Price, null included. The bare cast also smart-casts
        // value, so the lines below can read its properties.
        value as Price
        writer.Q0("currencyCode")
        c_2.a.H(writer, customScalarAdapters, value.currencyCode)
        writer.Q0("price")
        c_2.c.H(writer, customScalarAdapters, value.price)
    }
}
