package app.util2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

/**
 * Static helpers adapters and response adapters call as `Utils.x(...)`: inflating a layout's
 * binding and reading a required string. (The top-level helpers of the same package are in
 * Utils.kt.)
 */
object Utils {

    /** The shared logger (none until the application sets one): the helpers' callers log through it. */
    @JvmStatic
    val logger: logging.Logger2? get() = logging.LoggerHolder.logger

    /** Inflates [layoutId] with [parent]'s context into [root] and returns its binding. */
    @JvmStatic
    fun <T : ViewDataBinding> inflateBinding(parent: ViewGroup, root: ViewGroup?, attach: Boolean, layoutId: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, root, attach)

    @JvmStatic
    fun inflate(parent: ViewGroup, root: ViewGroup?, attach: Boolean, layoutId: Int): ViewDataBinding =
        inflateBinding(parent, root, attach, layoutId)

    /**
     * The next string of [reader]; a JSON null throws NullPointerException. [name], [adapters] and
     * [type] are only the names of the caller's arguments.
     */
    @JvmStatic
    fun requireNonNullString(reader: JsonReader, name: String, adapters: CustomScalarAdapters, type: String): String =
        reader.nextString()!!
}

/** The element [index] places from the end of [list] (1 is the last one), as the detail mappers reach back in a row list. */
fun getFromEnd(list: List<*>, index: Int): Any? = list[list.size - index]
