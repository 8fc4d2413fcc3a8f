/*
 * Identifies a user by id alone: two User objects with the same id string are equal and share
 * id.hashCode().
 */
package app.graphql

class User(
    val id: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "User(id=$id)"
    }
}
