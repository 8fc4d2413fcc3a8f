/*
 * Holds a Context only through a weak reference, so this holder never keeps it from being
 * collected.
 */
package app.context

import android.content.Context
import java.lang.ref.WeakReference

class ContextHolder(context: Context) {

    val context = WeakReference(context)
}
