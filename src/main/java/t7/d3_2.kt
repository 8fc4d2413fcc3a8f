package t7

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands [event] to [presenter] ([pagingState] is the paged list it was collected for). */
class d3_2(
    val event: b1_2,
    val pagingState: u7.b_2,
    val presenter: x2_2,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        presenter.present(event)
        return Unit
    }
}
