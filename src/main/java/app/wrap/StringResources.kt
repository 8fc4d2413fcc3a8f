package app.wrap

import android.content.res.Resources

class StringResources(val resources: Resources) {
    /**
     * Format args come first and are spread into Resources.getString as varargs.
     */
    fun getFormattedString(formatArgs: Array<String>, resId: Int): String {

        return resources.getString(resId, *formatArgs)
    }
}
