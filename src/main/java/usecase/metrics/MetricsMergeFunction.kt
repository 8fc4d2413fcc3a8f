/*
 * Merges an earlier MCResult holding MCUserMetrics with a later one holding a daily metrics list
 * into one MCResult whose payload is a Pair of both.
 */
package usecase.metrics

import app.model.ItemPayload
import app.result.MCError
import app.result.MCResult
import com.daltetia.android.domain.usecase.common.MCUserMetrics

class MetricsMergeFunction(
    /**
     * Callback result from previous API call
     */
    private val source: MCResult,
) :
    Function1<MCResult, MCResult> {
    override fun invoke(result: MCResult): MCResult {
        val userRawMetrics =
            (source.success as ItemPayload?)?.payload as MCUserMetrics?
        val userDailyMetricsComponent =
            (result.success as ItemPayload?)?.payload as List<*>?
        return if (userDailyMetricsComponent != null) {
            MCResult(
                success =
                ItemPayload(
                    Pair(
                        userRawMetrics ?: MCUserMetrics("", 0, 0, 0, 0, 0),
                        userDailyMetricsComponent,
                    ),
                    null,
                ),
                type = result.type,
            )
        } else {
            // Both error messages are joined into one string, and a side with no error shows as
            // null in the text.
            MCResult(
                error =
                MCError(
                    "user metrics error: ${source.error?.message}; user daily metrics error: ${result.error?.message}",
                ),
            )
        }
    }
}
