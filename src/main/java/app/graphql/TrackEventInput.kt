/*
 * Holds an event name and a creation time typed Any. equals and hashCode use both fields, so two
 * events match only if createdAt's own equals and hashCode treat the two times as equal.
 */
package app.graphql

class TrackEventInput(
    val name: String,
    val createdAt: Any,
) {
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackEventInput) return false
        if (name != other.name) return false
        if (createdAt != other.createdAt) return false
        return true
    }

    override fun toString(): String {
        return "TrackEvent(name=$name, createdAt=$createdAt)"
    }
}
