package bundles

import android.os.Bundle

/**
 * A fragment's arguments from alternating keys and values (`createBundle("KEY", value, ...)`):
 * the same Bundle [Bundles.of] builds.
 */
fun createBundle(vararg keysAndValues: Any?): Bundle = Bundles.of(*keysAndValues)
