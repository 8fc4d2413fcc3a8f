package app.fetch

import app.format.AnalyticsHelper
import app.graphql.LoginData
import app.request.CredentialRequest
import app.request.PayloadBuilder
import app.report.ReportSource

/**
 * Sends a request built from the first source the report has and maps the result to LoginData.
 */
class SubmitReportRequest(
    private val report: ReportSource,
    private val service: RemoteRepository
) {

    suspend operator fun invoke(): LoginData {
        val navigation = report.parser
        val product = report.attribution

        // The order matters: parser wins over attribution, and account is used only when both are
        // null. Missing fields become empty strings.
        val request = if (navigation != null) {
            CredentialRequest(navigation.first ?: "", navigation.second ?: "", 1)
        } else if (product != null) {
            PayloadBuilder(product.value ?: "", 0)
        } else {
            // Sent even when account is null, with both fields empty.
            CredentialRequest(report.account?.name ?: "", report.account?.email ?: "", 2)
        }

        val response = AnalyticsHelper.send(service.networkManager, request)

        return service.dataModelMapperFactory.mapperFor(LoginData::class.java).map(response)
    }
}
