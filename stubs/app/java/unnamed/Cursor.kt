package unnamed

import java.io.Closeable

/** Thin stand-in for a library cursor helper (render DispatchLambda 2): hands a cursor back by closing it. */
object Cursor {
    @JvmStatic
    fun handle(target: Any?) {
        (target as? Closeable)?.close()
    }
}
