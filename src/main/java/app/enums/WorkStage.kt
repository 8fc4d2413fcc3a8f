package app.enums

import androidx.annotation.StringRes
import com.daltetia.android.R
import java.util.Locale

/**
 * The stage of working life a user gives in their preferences.
 */
enum class WorkStage(@StringRes val titleRes: Int) {
    FULL_TIME(R.string.working_full_time),
    PART_TIME(R.string.working_part_time),
    SCHOOL(R.string.in_school),
    UNEMPLOYED(R.string.not_working),
    LEADERSHIP(R.string.leadership),
    RETIRED(R.string.retired),
    OTHER(R.string.other);

    companion object {
        /** The work stage named [value] (any case), or null when it is missing or names none. */
        fun from(value: String?): WorkStage? {
            return try {
                valueOf(value?.uppercase(Locale.ROOT) ?: "")
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
