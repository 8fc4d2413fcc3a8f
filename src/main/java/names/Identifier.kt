/*
 * Wraps a declaration name so that two instances with the same text compare and hash as equal.
 */
package names

/** A name of a declaration. */
class Identifier private constructor(@JvmField val name: String) {
    override fun toString(): String = name
    /**
     * Equality is by text only.
     */
    override fun equals(other: Any?): Boolean = other is Identifier && other.name == name
    override fun hashCode(): Int = name.hashCode()

    companion object {
        @JvmStatic
        fun of(name: String): Identifier = Identifier(name)
    }
}
