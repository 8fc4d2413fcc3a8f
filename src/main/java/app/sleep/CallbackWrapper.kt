/*
 * Whatever role the wrapper is handed, each callback forwards its input to the one stored
 * function. The selector only picks a when branch, and every branch, including else, makes the
 * same call.
 */
package app.sleep

import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import io.reactivex.rxjava3.functions.Function as ValueFunction
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Adapts a Kotlin function to consumer, mapping and task-completion callbacks;
 * [selector] tells the call sites apart.
 */
class CallbackWrapper(
    val function: (Any?) -> Any?,
    val selector: Int
) : ValueConsumer<Any>, ValueFunction<Any, Any>, OnCompleteListener<Any?> {

    /**
     * The function's result is discarded here. The listed selectors and the else branch all invoke
     * the function with the same value, so any selector behaves identically in this role.
     */
    override fun accept(value: Any) {
        when (selector) {
            0 -> function.invoke(value)
            3 -> function.invoke(value)
            6 -> function.invoke(value)
            7 -> function.invoke(value)
            10 -> function.invoke(value)
            12 -> function.invoke(value)
            15 -> function.invoke(value)
            21 -> function.invoke(value)
            24 -> function.invoke(value)
            26 -> function.invoke(value)
            27 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Every branch returns the function's result as is, whatever the selector; RxJava takes no
     * null, so a null result throws.
     */
    override fun apply(value: Any): Any {
        return when (selector) {
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            4 -> function.invoke(value)
            5 -> function.invoke(value)
            8 -> function.invoke(value)
            9 -> function.invoke(value)
            11 -> function.invoke(value)
            13 -> function.invoke(value)
            14 -> function.invoke(value)
            16 -> function.invoke(value)
            17 -> function.invoke(value)
            18 -> function.invoke(value)
            19 -> function.invoke(value)
            20 -> function.invoke(value)
            22 -> function.invoke(value)
            23 -> function.invoke(value)
            else -> function.invoke(value)
        }!!
    }

    /**
     * Only the task's success flag, true or false, reaches the function. The task's result value
     * and exception are not passed on, and the selector plays no part here.
     */
    override fun onComplete(result: Task<Any?>) {
        function.invoke(result.isSuccessful)
    }
}
