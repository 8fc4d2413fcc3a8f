/*
 * Converts a subscription update response into an MCPlanSubscription. The expiry and renewal dates
 * are parsed, the store raw value becomes a payment store and the nested plan data becomes a plan
 * model.
 */
package api.handler

import app.graphql.SubscriptionUpdateData
import app.mapper.toPlan
import app.reporting.CrashReporter
import app.format.AnalyticsHelper
import com.daltetia.android.domain.usecase.common.MCPaymentStore
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import data.model.OperationData

class PlanSubscriptionMapper(errorReporting: CrashReporter) : ResponseMapper2(errorReporting) {
    override fun mapDataModel(dataModel: OperationData): Any {
        // The cast throws ClassCastException for any response other than a subscription update.
        val subscription = (dataModel as SubscriptionUpdateData).updateSubscription.planSubscriptionData
        // Both dates go through toString, so a null date reaches parseDate as "null". A missing
        // autoRenews is treated as false.
        return MCPlanSubscription(
            subscription.id,
            AnalyticsHelper.parseDate(subscription.expiresAt.toString()),
            subscription.active,
            subscription.autoRenews ?: false,
            AnalyticsHelper.parseDate(subscription.autoRenewsAt.toString()),
            MCPaymentStore.from(subscription.store.rawValue),
            subscription.plan.planData.toPlan(),
        )
    }
}
