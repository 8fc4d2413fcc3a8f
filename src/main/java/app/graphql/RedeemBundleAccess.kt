/*
 * Holds the result of redeeming bundle access: a LockState, an untyped freeAccessEndsAt value and
 * an optional UpgradeToDto, compared and hashed field by field.
 */
package app.graphql

import app.input.LockState
import app.input.UpgradeToDto

class RedeemBundleAccess(
    val locked: LockState,
    val freeAccessEndsAt: Any?,
    val upgradeTo: UpgradeToDto?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemBundleAccess) return false
        if (locked != other.locked) return false
        if (freeAccessEndsAt != other.freeAccessEndsAt) return false
        if (upgradeTo != other.upgradeTo) return false
        return true
    }

    /**
     * Both null-handling forms here give the same result. freeAccessEndsAt.hashCode() on an Any?
     * value and the explicit "?: 0" each contribute 0 for null.
     */
    override fun hashCode(): Int {
        var result = locked.hashCode()
        result = 31 * result + freeAccessEndsAt.hashCode()
        result = 31 * result + (upgradeTo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RedeemBundleAccess(locked=$locked, freeAccessEndsAt=$freeAccessEndsAt, upgradeTo=$upgradeTo)"
    }
}
