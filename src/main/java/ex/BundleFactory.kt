package ex

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds a [Bundle] from keys and values given in turn (androidx `bundleOf`), as the player's sheets take their arguments. */
object BundleFactory {
    @JvmStatic
    fun create(vararg keysAndValues: Any?): Bundle =
        bundleOf(*Array(keysAndValues.size / 2) { keysAndValues[2 * it] as String to keysAndValues[2 * it + 1] })
}
