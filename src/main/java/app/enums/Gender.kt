package app.enums

import androidx.annotation.StringRes
import com.daltetia.android.R
import java.util.Locale

/**
 * The gender a user gives in their preferences.
 */
enum class Gender(@StringRes val titleRes: Int) {
    MALE(R.string.male),
    FEMALE(R.string.female),
    NON_BINARY(R.string.non_binary),
    OTHER(R.string.other);

    companion object {
        /** The gender named [value] (any case), or null when it is missing or names none. */
        fun from(value: String?): Gender? {
            return try {
                valueOf(value?.uppercase(Locale.ROOT) ?: "")
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
