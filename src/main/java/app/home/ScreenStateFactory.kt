/*
 * Factory lambdas; each stack provider call returns a new empty Stack.
 */
package app.home

import java.util.Stack

object ScreenStateFactory {
    val STACK_PROVIDER = { Stack<Any?>() }
    val DEFAULT_STACK_PROVIDER = { Stack<Any?>() }
    val UNIT_PROVIDER = { Unit }
}
