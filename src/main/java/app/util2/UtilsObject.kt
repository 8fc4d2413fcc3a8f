package app.util2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.upgrade.enqueueUpgrade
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

    /**
     * Queues the upgrade step after a deep link's [target] steps, offering [upgradeTo] (null: the plans screen's
     * default); the referring page, the lock state and [skipNoOp] are the screen's own.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun enqueueUpgrade(referringPage: app.session.ReferringPageInfo?, lockState: Any?, upgradeTo: com.daltetia.android.domain.usecase.common.MCUpgradeTo?, skipNoOp: Int, target: java.util.ArrayDeque<Any>) =
        (target as java.util.ArrayDeque<app.deeplink.Destination>).enqueueUpgrade(upgradeTo = upgradeTo)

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
