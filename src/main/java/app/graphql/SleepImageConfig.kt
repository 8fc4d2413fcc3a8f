/*
 * Holds one nullable SleepImage. Equality compares it, and the hash is that image's hash, or 0
 * when sleepImage is null.
 */
package app.graphql

class SleepImageConfig(
    val sleepImage: SleepImage?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepImageConfig) return false
        if (sleepImage != other.sleepImage) return false
        return true
    }

    override fun hashCode(): Int {
        return sleepImage.hashCode()
    }

    override fun toString(): String {
        return "MobileConfig(sleepImage=$sleepImage)"
    }
}
