package bundles

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds fragment arguments. */
object Bundles {

    /**
     * A Bundle from alternating keys and values (`of("KEY", value, ...)`): each key is a String,
     * each value any type a Bundle holds (a Class goes in as Serializable, a Long as a long).
     */
    @JvmStatic
    fun of(vararg keysAndValues: Any?): Bundle =
        bundleOf(*keysAndValues.toList().chunked(2) { (key, value) -> key as String to value }.toTypedArray())
}
