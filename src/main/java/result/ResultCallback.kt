package result

/** Takes the result of a launched activity. */
interface ResultCallback {
    fun handleResult(result: Any?)
}
