package app.base

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Equality and hash follow the wrapped function, so two wrappers around the same function compare
 * equal.
 */
class FunctionObserver
    (val function: Function1<Any?, Any?>,
     val kind: Int) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return function == other.functionDelegate
    }
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
