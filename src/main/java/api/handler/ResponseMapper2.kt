/*
 * Turns a GraphQL response into an MCResult: usable data goes to the subclass mapDataModel, while
 * errors become MCError values and are sent to the crash reporter. Subclasses supply only
 * mapDataModel; toResult is the entry point.
 */
package api.handler

import app.model.ItemPayload
import app.reporting.CrashReporter
import app.result.ActionKind
import app.result.ErrorReason
import app.result.MCError
import app.result.MCResult
import data.model.GraphQLError
import data.model.GraphQLResponse
import data.model.OperationData
import java.util.Locale

abstract class ResponseMapper2(val errorReporting: CrashReporter) {
    fun toResult(data: GraphQLResponse<out OperationData>): MCResult {
        // Success needs data and an errors list that is null or empty; data with even one error
        // takes the error path, and mapDataModel is not called.
        if (data.data != null && data.errors.isNullOrEmpty()) {
            val model = data.data!!
            val dataModel = mapDataModel(model)
            return MCResult(ItemPayload(dataModel, null))
        }

        val errors: List<MCError>? = data.errors?.map {
            val map = it.extensions
            val codeStr = map?.get("code").toString()
            val code = try {
                // Codes are matched by uppercasing the text, so "not_found" would match a
                // NOT_FOUND constant; any other text falls back to UNKNOWN.
                ActionKind.valueOf(codeStr.uppercase(Locale.ROOT))
            } catch (ex: IllegalArgumentException) {
                ActionKind.UNKNOWN
            }
            val reasonStr = map?.get("reason").toString()
            val reason = try {
                ErrorReason.valueOf(reasonStr.uppercase(Locale.ROOT))
            } catch (ex: IllegalArgumentException){
                ErrorReason.UNKNOWN
            }
            MCError(it.message, code, reason)
        }
        errorReporting.reportError(error = "GraphQL Error-${data.operation.name()}",
            extras = mapOf(
                "Id" to data.operation.id(),
                "Document" to data.operation.document(),
                "Errors" to (data.errors ?: emptyList<GraphQLError>())),
            reportingCheck = true)
        // Only the first error fills the result's error field. If data was null and errors was
        // null too, the result carries no error but the report is still sent.
        return MCResult(ItemPayload(null, errors), error = errors?.getOrNull(0))
    }
    abstract fun mapDataModel(dataModel: OperationData): Any?
}
