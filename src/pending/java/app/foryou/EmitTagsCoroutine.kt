/*
 * Emits the given list into this item's flow from a coroutine.
 */
package app.foryou

import app.items2.SeeAllItem

internal suspend fun SeeAllItem.emitTagsCoroutine(list: List<Any>) {
    flow.emit(list)
}
