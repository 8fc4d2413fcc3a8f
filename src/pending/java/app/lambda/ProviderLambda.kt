/*
 * Derives a value from a State's current contents, with kind choosing how. Kind 0 wraps it as
 * UtilityExtensions, 1 calls it and casts the result to LazyListItemProviderBase, and 2 wraps it
 * as FeedAction. Kind 3 casts it to Boolean, 4 and 5 rebuild an Offset from its packed value, and
 * any other kind filters a node list. state.value is read on every invoke, so each call reflects
 * the current state.
 */
package app.lambda

import app.geometry.Offset
import app.grid.FeedAction
import app.lazylayout.LazyListItemProviderBase
import app.navigation.Node
import app.runtime.State
import app.text.Defaults
import kotlin.jvm.internal.Lambda

internal class ProviderLambda(
    val state: State<*>,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override final fun invoke(): Any? {
        val mode = kind
        val source = state
        return when (mode) {
            0 -> UtilityExtensions(source.value as (Any?) -> Any?)
            // The state must hold a no-argument function; it is called anew on every invoke.
            1 -> (source.value as () -> Any?)() as LazyListItemProviderBase
            2 -> FeedAction(source.value as (Any?) -> Any?)
            3 -> source.value as Boolean
            4 -> {
                // Inside kind 4 or 5 both inner branches read the same packed value, so kinds 4
                // and 5 return equal Offsets.
                val a2: Long = when (mode) {
                    4 -> (source.value as Offset).packedValue
                    else -> {
                        val converter = Defaults.offsetConverter
                        (source.value as Offset).packedValue
                    }
                }
                Offset(a2)
            }
            5 -> {
                val a2: Long = when (mode) {
                    4 -> (source.value as Offset).packedValue
                    else -> {
                        val converter = Defaults.offsetConverter
                        (source.value as Offset).packedValue
                    }
                }
                Offset(a2)
            }
            else -> {
                // Keeps only the entries handled by the "composable" navigator.
                val selection = source.value as List<*>
                val destination = ArrayList<Any?>()
                val iterator = selection.iterator()
                // Matching nodes keep their original order; an element that is not a Node throws
                // ClassCastException.
                while (true) {
                    if (iterator.hasNext()) {
                        val next = iterator.next()
                        // The comparison is exact and case-sensitive.
                        if ((next as Node).destination.navigatorName == "composable") {
                            destination.add(next)
                        }
                    } else {
                        break
                    }
                }
                destination
            }
        }
    }
}
