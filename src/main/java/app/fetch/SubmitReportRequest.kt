/*
 * Picks one credential from the report, builds a CredentialRequest or PayloadBuilder from it,
 * sends it through execute and maps the reply to LoginData.
 */
package app.fetch

import app.network.execute
import app.graphql.LoginData
import app.request.CredentialRequest
import app.request.PayloadBuilder
import app.auth.AuthRequest as ReportSource
import app.result.MCResult

/**
 * Sends a request built from the first source the report has and maps the result to LoginData.
 */
class SubmitReportRequest(
    private val report: ReportSource,
    private val service: RemoteRepository
) {

    suspend operator fun invoke(): MCResult {
        val navigation = report.facebook
        val product = report.google

        // The order sets precedence: when both navigation and product are set, only navigation is
        // used, and the request gets the id, the token and 1.
        val request = if (navigation != null) {
            CredentialRequest(navigation.facebookId, navigation.accessToken, 1)
        } else if (product != null) {
            PayloadBuilder(product.accessToken, 0)
        } else {
            // When no credential object is set, a missing email object becomes an empty string and
            // a null token, still sent with 2.
            CredentialRequest(report.email?.email ?: "", report.email?.token, 2)
        }

        val response = service.networkManager.execute(request)

        return service.dataModelMapperFactory.createDataModelHandler(LoginData::class.java).toResult(response)
    }
}
