package bundles

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * A fragment's arguments from alternating keys and values (`createBundle("KEY", value, ...)`):
 * each key is a String, each value any type a Bundle holds.
 */
fun createBundle(vararg keysAndValues: Any?): Bundle =
    bundleOf(*keysAndValues.toList().chunked(2) { (key, value) -> key as String to value }.toTypedArray())
