package gz

import kotlin.coroutines.CoroutineContext

/** A select clause's instance, as kotlinx.coroutines' SelectInstance: [d] is the context of the selecting coroutine. */
interface f_2 {
    val d: CoroutineContext
}
