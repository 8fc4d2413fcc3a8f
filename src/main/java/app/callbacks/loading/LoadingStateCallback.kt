package app.callbacks.loading

/**
 * Handed to a share as its success callback: when the share is done it turns [listener]'s loading
 * state off again ([kind] 18, the daily quote share, is the one kind built).
 */
class LoadingStateCallback(
    private val listener: (Any?) -> Any?,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        listener(false)
    }
}
