/*
 * Each invocation returns a new Handler bound to the main looper.
 */
package ui.drawable

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
