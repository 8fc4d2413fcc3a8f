/*
 * Wraps a FavouriteSingle as operation data. equals, hashCode and toString all defer to that
 * single value, so the wrapper adds no identity of its own.
 */
package app.graphql

import data.model.OperationData

class FavouriteSingleData(
    val favouriteSingle: FavouriteSingle,
) : OperationData {
    override fun hashCode(): Int {
        return favouriteSingle.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavouriteSingleData) return false
        if (favouriteSingle != other.favouriteSingle) return false
        return true
    }

    override fun toString(): String {
        return "Data(favouriteSingle=$favouriteSingle)"
    }
}
