package app.onboarding.topics

/**
 * The outcome of loading the topic screen's content: the loaded value ([Success]), a failed load
 * ([Error]) or a load that found nothing to show ([Empty]).
 */
sealed class Result<out T> {

    class Success<T>(val value: T) : Result<T>()

    object Error : Result<Nothing>()

    object Empty : Result<Nothing>()

    /**
     * Hands a success's value to [onSuccess], a failure to [onError] and an empty load to
     * [onEmpty]; [onFinish] runs after any of them.
     */
    fun showValue(
        onSuccess: (T) -> Unit,
        onError: () -> Unit = {},
        onFinish: () -> Unit = {},
        onEmpty: () -> Unit = {},
    ) {
        when (this) {
            is Success -> onSuccess(value)
            Error -> onError()
            Empty -> onEmpty()
        }
        onFinish()
    }
}
