package app.base

import androidx.lifecycle.MutableLiveData

/**
 * A view model's pending event for its screen; the screen acknowledges each value it receives.
 */
class EventState : MutableLiveData<Any?>() {

    /** Sets [value] from any thread; observers get it on the main thread. */
    fun post(value: Any?) = postValue(value)
}
