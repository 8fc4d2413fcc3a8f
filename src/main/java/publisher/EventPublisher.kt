package publisher

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Hands each published value to whoever subscribed before it was published.
 */
class EventPublisher<T : Any> private constructor(private val subject: PublishSubject<T>) {

    fun publish(value: T) {
        subject.onNext(value)
    }

    companion object {
        @JvmStatic
        fun <T : Any> create(): EventPublisher<T> = EventPublisher(PublishSubject.create())
    }
}
