package app.enums

import androidx.annotation.StringRes
import com.daltetia.android.R
import java.util.Locale

/**
 * How much the user has practised before, as their preferences hold it.
 */
enum class Experience(@StringRes val titleRes: Int) {
    NEVER(R.string.new_to_meditation),
    TRIED(R.string.tried_before),
    SOMETIMES(R.string.meditate_occasionally),
    REGULARLY(R.string.meditate_regularly);

    companion object {
        /** The experience named [value] (any case), or null when it is missing or names none. */
        fun from(value: String?): Experience? {
            return try {
                valueOf(value?.uppercase(Locale.ROOT) ?: "")
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
