/*
 * Checks how ResponseMapper2.toResult turns Apollo responses into an MCResult, using responses
 * built in memory rather than sent over a network. mapDataModel is overridden to return the string
 * "mapped", so a successful payload is easy to recognise. Each test builds a response from
 * optional data and any number of errors, then reads the result's success payload or its error.
 */
package api.handler

import app.graphql.UserLimitsQuery
import app.reporting.CrashReporter
import app.result.ActionKind
import app.result.ErrorReason
import app.result.MCError
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import data.model.OperationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.UUID

/** How a GraphQL response becomes an MCResult: success only with data and no errors; codes and reasons mapped. */
class ResponseMapper2Test {
    /**
     * Because mapDataModel is fixed, the assertions do not depend on how any real OperationData
     * would be mapped.
     */
    private val mapper = object : ResponseMapper2(CrashReporter(false)) {
        override fun mapDataModel(dataModel: OperationData): Any? = "mapped"
    }

    /**
     * The query is cast to an Operation of OperationData so that any OperationData object can be
     * passed as data. An empty error list becomes null, which matches a response that has no
     * errors field.
     */
    @Suppress("UNCHECKED_CAST")
    private fun response(data: OperationData?, vararg errors: Error): ApolloResponse<OperationData> =
        ApolloResponse.Builder(UserLimitsQuery() as com.apollographql.apollo3.api.Operation<OperationData>, UUID.randomUUID(), data)
            .errors(errors.toList().ifEmpty { null })
            .build()

    /**
     * Only the message and the extensions are set. The null-extensions case is the one the test
     * expects to fall back to UNKNOWN.
     */
    private fun error(message: String, extensions: Map<String, Any?>?) = Error(message, null, null, extensions, null)

    @Test
    fun dataWithoutErrorsIsMappedAsSuccess() {
        val result = mapper.toResult(response(object : OperationData {}))

        assertEquals("mapped", (result.success as app.model.ItemPayload).payload)
        assertNull(result.error)
    }

    @Test
    fun errorsMapTheirCodeAndReasonAndUnknownOnesFallBack() {
        val data = object : OperationData {}
        val result = mapper.toResult(response(data,
            error("Authentication required.", mapOf("code" to "auth_required_local", "reason" to "EMAIL_REQUIRED")),
            error("Boom", null)))

        // The test expects the lowercase code "auth_required_local" to map to
        // ActionKind.AUTH_REQUIRED_LOCAL, and the reason string to map to
        // ErrorReason.EMAIL_REQUIRED.
        assertEquals(MCError("Authentication required.", ActionKind.AUTH_REQUIRED_LOCAL, ErrorReason.EMAIL_REQUIRED), result.error)
        // Even when errors are present, the success payload's items hold each mapped error in
        // order, so the second error is read at index 1.
        val items = (result.success as app.model.ItemPayload).items
        assertEquals(MCError("Boom", ActionKind.UNKNOWN, ErrorReason.UNKNOWN), items[1])
    }
}
