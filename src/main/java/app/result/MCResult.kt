/*
 * Holds an operation outcome: a success value of any type and an MCError, both nullable, tagged
 * with a LoadSource that defaults to FRESH.
 */
package app.result

class MCResult(
    var success: Any? = null,
    var error: MCError? = null,
    val type: LoadSource = LoadSource.FRESH
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MCResult) return false

        if (success != other.success) return false
        if (error != other.error) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // A null success hashes to 0 through Kotlin's Any?.hashCode. Because success and error are
        // var, reassigning either one changes the hash.
        var result = success.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "MCResult(success=$success, error=$error, type=$type)"
    }
}
