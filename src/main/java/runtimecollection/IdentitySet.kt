package runtimecollection

/** A set by identity whose first [size] slots of [values] hold its members. */
interface IdentitySet {
    val values: Array<Any?>
    val size: Int
}
