/*
 * Each invocation builds a new Handler on the main thread's looper.
 */
package media.player

import android.os.Handler
import android.os.Looper

class MainHandlerProvider: () -> Handler {
    companion object { val instance = MainHandlerProvider() }
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
