package flow

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Makes the state flows the local stores keep their values in.
 */
object StateFlowFactory {

    /** A state flow that holds [initial] until a new value is set. */
    fun <T> create(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)
}
