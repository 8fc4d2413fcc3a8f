package app.workdb

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.Assertions

/** State checks (media3 [Assertions]) and the coroutine scope of a lifecycle owner. */
object g0_2 {
    /** Throws IllegalStateException when [expression] is false. */
    @JvmStatic
    fun R(expression: Boolean) = Assertions.checkState(expression)

    /** The scope of [owner]'s lifecycle: its coroutines are cancelled when it is destroyed. */
    @JvmStatic
    fun f0(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
