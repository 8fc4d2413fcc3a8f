package u7

import kotlin.coroutines.CoroutineContext

/** Paged items shown by a composition (Paging LazyPagingItems): events are applied on context [a]. */
interface b_2 {
    val a: CoroutineContext
}
