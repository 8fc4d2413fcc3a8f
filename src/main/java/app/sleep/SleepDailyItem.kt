package app.sleep

import app.wrap.StringResources
import com.daltetia.android.R

/** The sleep tab's daily item: its [title] (the sleep label) and [subtitle]. */
class SleepDailyItem(val title: String, val subtitle: String) {
    companion object {
        /** The sleep daily item titled from [strings], with [subtitle]. */
        fun from(strings: StringResources, subtitle: String) = SleepDailyItem(strings.getString(arrayOf(), R.string.sleep), subtitle)
    }
}
