/*
 * Reads an object holding only lastPlayedAt into SingleVariantUserData2, storing whatever c_2.j
 * returns as Any? without a cast.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2

sealed class LastPlayedAtAdapter : a_2<Any?> {
    companion object {
        val RESPONSE_NAMES = listOf("lastPlayedAt")
        fun fromJson(reader: d_2, customScalarAdapters: n_2) = run {
            var _lastPlayedAt: Any? = null
            loop@while(true) {
                when(reader.D0(RESPONSE_NAMES)) {
                    0 ->
                        _lastPlayedAt = c_2.j.d(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Any D0 result other than 0 ends the loop. If lastPlayedAt never arrived, it is null
            // here rather than an error.
            SingleVariantUserData2(
                lastPlayedAt = _lastPlayedAt
            )
        }
    }
}
