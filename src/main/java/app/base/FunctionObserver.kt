/*
 * Adapts a Kotlin function into a LiveData observer that passes each value to it. Equality and
 * hash code depend only on the wrapped function, so two wrappers of one function are treated as
 * the same observer.
 */
package app.base

import androidx.lifecycle.Observer
import androidx.lifecycle.p0
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver
    (val function: Function1<Any?, Any?>,
     val kind: Int) :
    p0<Any?>, FunctionAdapter {
    /** The short name the LiveData shim observes through (o0.e); same as [onChanged]. */
    override fun b(value: Any?) {
        onChanged(value)
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
    override fun getFunctionDelegate(): Function<*> = function
    // Only the function is compared; kind is ignored.
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return function == other.functionDelegate
    }
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
