package app.result

/**
 * Shows this result to the screen: [onSuccess] gets the success value when the result carries no
 * error, [onError] gets the error otherwise.
 */
fun MCResult.showValue(onSuccess: (Any?) -> Unit, onError: (MCError) -> Unit = {}) {
    val failure = error
    if (failure == null) onSuccess(success) else onError(failure)
}
