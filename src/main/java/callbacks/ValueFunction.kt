package callbacks

/** An RxJava function from any value to any value. */
typealias ValueFunction = io.reactivex.rxjava3.functions.Function<Any, Any>
