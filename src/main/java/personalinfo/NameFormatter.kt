/*
 * Converts one list element into display text for joinToString by capitalizing it with the default
 * locale; RESULT_TYPE expects MCMixedResultType values, NAME expects strings, and any other input
 * makes the cast throw.
 */
package personalinfo

import com.daltetia.android.domain.usecase.common.MCMixedResultType
import java.util.Locale

/** Mode 0 formats [MCMixedResultType] names, any other mode formats plain strings. */
class NameFormatter(val mode: Int) : (Any?) -> String {

    @Suppress("DEPRECATION")
    override fun invoke(value: Any?): String {
        return when (mode) {
            0 -> {
                val type = value as MCMixedResultType
                // A name SLEEP is lowercased to "sleep" and then capitalized to "Sleep".
                type.name.lowercase(Locale.getDefault()).capitalize(Locale.getDefault())
            }
            else -> {
                val name = value as String
                name.capitalize(Locale.getDefault())
            }
        }
    }

    companion object {
        @JvmField
        val RESULT_TYPE = NameFormatter(0)

        @JvmField
        val NAME = NameFormatter(1)
    }
}
