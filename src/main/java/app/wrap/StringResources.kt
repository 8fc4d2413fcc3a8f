package app.wrap

import android.content.res.Resources

class StringResources(val resources: Resources) {
    /**
     * Format args come first and are spread into Resources.getString as varargs.
     */
    fun getFormattedString(formatArgs: Array<String>, resId: Int): String {

        return resources.getString(resId, *formatArgs)
    }

    /**
     * The same, in the order most callers write it: the resource first, then its format args, if
     * any.
     */
    fun getFormattedString(resId: Int, vararg formatArgs: String): String =
        getFormattedString(arrayOf(*formatArgs), resId)

    /** The same, as the course mappers name them: format args (spread), then the resource. */
    @JvmName("getFormattedStringOf")
    fun getFormattedString(vararg args: String, stringRes: Int): String = getFormattedString(arrayOf(*args), stringRes)

    /** The same, as the bundle mapper names them. */
    @JvmName("getFormattedStringOpt")
    fun getFormattedString(optArgs: Array<out String>, id: Int): String = getFormattedString(arrayOf(*optArgs), id)

    /** The same, under the name the screens and listeners call it by (format args first). */
    fun getString(formatArgs: Array<String>, resId: Int): String = getFormattedString(formatArgs, resId)

    /** The same text, as an analytics event names a tapped button by it (format args first). */
    fun getAnalyticsEventString(formatArgs: Array<String>, resId: Int): String = getFormattedString(formatArgs, resId)
}
