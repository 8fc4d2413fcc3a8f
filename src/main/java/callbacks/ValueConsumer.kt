package callbacks

/** An RxJava consumer of any value. */
typealias ValueConsumer = io.reactivex.rxjava3.functions.Consumer<Any>
