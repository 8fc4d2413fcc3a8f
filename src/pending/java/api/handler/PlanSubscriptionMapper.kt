package api.handler

import app.graphql.SubscriptionUpdateData
import app.mapper.asMCPlan
import app.reporting.CrashReporter
import app.util.parseDate
import com.daltetia.android.domain.usecase.common.MCPaymentStore
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import data.model.OperationData

class PlanSubscriptionMapper(errorReporting: CrashReporter) : ResponseMapper2(errorReporting) {
    override fun mapDataModel(dataModel: OperationData): Any {
        // Expects SubscriptionUpdateData. Any other type throws ClassCastException.
        val subscription = (dataModel as SubscriptionUpdateData).updateSubscription.subscriptionFields
        // Both dates go through toString, so a null date reaches parseDate as "null". A missing
        // isAutoRenewing is treated as false.
        return MCPlanSubscription(
            subscription.id,
            subscription.startedAt.toString().parseDate(),
            subscription.productId,
            subscription.isAutoRenewing ?: false,
            subscription.expiresAt.toString().parseDate(),
            MCPaymentStore.from(subscription.paymentStore.rawValue),
            subscription.plan.planFields.asMCPlan(),
        )
    }
}
