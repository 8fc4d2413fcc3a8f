package events

import io.reactivex.rxjava3.functions.Consumer

/** Takes each event of the stream it subscribes to. */
fun interface EventSubscriber<T : Any> : Consumer<T>
