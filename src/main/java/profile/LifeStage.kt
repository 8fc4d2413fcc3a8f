package profile

import androidx.annotation.StringRes
import com.daltetia.android.R
/**
 * The age range a user gives in their preferences, as the onboarding age question offers it; the
 * profile mapper sets it from the preferences' age bounds.
 */
enum class LifeStage(@StringRes val titleRes: Int) {
    RANGE_UNDER_26(R.string.age_under_26),
    RANGE_26_TO_35(R.string.age_26_35),
    RANGE_36_TO_45(R.string.age_36_45),
    RANGE_46_TO_55(R.string.age_46_55),
    RANGE_56_AND_ABOVE(R.string.age_56_and_up)
}
