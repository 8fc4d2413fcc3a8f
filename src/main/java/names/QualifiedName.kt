package names

/** A fully qualified name, such as a package name ("kotlin.reflect"). */
class QualifiedName(@JvmField val name: String) {
    override fun toString(): String = name
    override fun equals(other: Any?): Boolean = other is QualifiedName && other.name == name
    override fun hashCode(): Int = name.hashCode()
}
