/*
 * Acts as a no-argument property reference whose get() returns the current value of the State
 * passed in as receiver.
 */
package app.lambda

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl

internal class StateValueReference(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return (receiver as State<*>).value
    }
}
