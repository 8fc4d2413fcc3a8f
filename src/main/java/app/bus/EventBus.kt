package app.bus

import io.reactivex.rxjava3.subjects.PublishSubject

/** The app-wide event bus: each posted event goes to whoever subscribed before it was posted. */
object EventBus {
    private val subject: PublishSubject<Any> = PublishSubject.create()

    fun post(event: Any) {
        subject.onNext(event)
    }
}
