/*
 * Wraps an optional NextSessionItem as operation data. A null item hashes to 0, and two wrappers
 * are equal when both items are null or the items are equal.
 */
package app.graphql

import data.model.OperationData

class NextSessionData(
    val nextSession: NextSessionItem?,
) : OperationData {
    override fun hashCode(): Int {
        return nextSession?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextSessionData) return false
        if (nextSession != other.nextSession) return false
        return true
    }

    override fun toString(): String {
        return "Data(nextSession=$nextSession)"
    }
}
