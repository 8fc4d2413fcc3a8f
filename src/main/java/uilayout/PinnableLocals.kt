package uilayout

import java.util.WeakHashMap
import uimodifier.ModifierNode

/** The pinnable item each modifier node is provided (the local [current] stands for). */
class PinnableLocals {
    private val values = WeakHashMap<ModifierNode, Any?>()

    fun provide(node: ModifierNode, value: Any?) {
        values[node] = value
    }

    fun valueAt(node: ModifierNode): Any? = values[node]

    companion object {
        @JvmStatic
        val current = PinnableLocals()
    }
}
