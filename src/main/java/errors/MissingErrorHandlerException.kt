package errors

/** RxJava's error for a subscription that was given no error handler. */
typealias MissingErrorHandlerException = io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
