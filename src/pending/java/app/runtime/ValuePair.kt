/*
 * Holds two values and compares them by value, in matches against a candidate pair and in equals
 * against any PairLike.
 */
package app.runtime

class ValuePair(override val first: Any?, override val second: Any?) : PairLike {

    override fun matches(value: Any?, other: Any?): Boolean {
        return value == first && other == second
    }

    override fun equals(other: Any?): Boolean {
        if (other is PairLike) {
            if (first == other.first && second == other.second) {
                return true
            }
            return false
        }
        return false
    }

    /**
     * Null parts hash as 0, so ValuePair(1, null) hashes to 31.
     */
    override fun hashCode(): Int {
        val first1 = this.first
        return (first1?.hashCode() ?: 0) * 31 + (this.second?.hashCode() ?: 0)
    }
}
