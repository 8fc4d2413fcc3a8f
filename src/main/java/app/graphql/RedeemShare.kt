/*
 * Holds the id of a redeemed share. equals, hashCode and toString depend on that id alone.
 */
package app.graphql

class RedeemShare(
    val id: String,
) {
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemShare) return false
        if (id != other.id) return false
        return true
    }

    override fun toString(): String {
        return "RedeemShare(id=$id)"
    }
}
