/*
 * Acts as a `FilenameFilter` whose behaviour depends on `a`. With 0 the decision is handed to
 * `p_2.b` for the name. With any other value the filter is used only for its side effect: ".jpg"
 * names that yield a `Long` become `i_2` frames added to the `W` list of an `h_2`, and every name
 * is rejected.
 */
package io.sentry

import java.io.File
import java.io.FilenameFilter

class n_2(@JvmField val b: Any?, @JvmField val a: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        when (a) {
            0 -> {
                return (b as p_2).b(name)
            }
            else -> {
                // Collects ".jpg" frames named by their timestamp; the filter itself accepts nothing.
                (b as io.sentry.android.replay.h_2).run {
                    if (name.endsWith(".jpg")) {
                        val file = File(dir, name)
                        val timemil =
                            kotlin.text.u_2.W(file.name, ".jpg").toLongOrNull()
                        if (timemil != null) {
                            val frame = io.sentry.android.replay.i_2(file, timemil)
                            W.add(frame)
                        }
                    }
                    return false
                }
            }
        }
    }
}
