package app.data

import com.apollographql.apollo3.api.Operation

/**
 * A () -> String, so the message is only formatted when it is invoked.
 */
internal class LogMessageSupplier(
    private val operation: Operation<*>,
    // 0 selects the Rx query message, any other value the coroutine message
    private val kind: Int,
) : () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> "GQL query Rx - event: ${operation.name()}"
            else -> "GQL mutation - event: ${operation.name()}"
        }
    }
}
