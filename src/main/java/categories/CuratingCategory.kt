package categories

import androidx.annotation.StringRes
import com.daltetia.android.R

/**
 * What the curating screen shows while it curates: each category's background ([imageRes]), name
 * and the line under it. The screen shows the categories of the user's topics first.
 */
enum class CuratingCategory(val imageRes: Int, @StringRes val nameRes: Int, @StringRes val titleRes: Int) {
    HAPPY(R.color.curating_happy_background, R.string.curating_happy_name, R.string.curating_happy_title),
    RELIEVE_ANXIETY(R.color.curating_relieve_anxiety_background, R.string.curating_relieve_anxiety_name, R.string.curating_relieve_anxiety_title),
    SLEEP(R.color.curating_sleep_background, R.string.curating_sleep_name, R.string.curating_sleep_title)
}
