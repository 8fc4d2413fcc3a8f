package app.fetch

import app.graphql.MobileConfigData2
import app.graphql.NextSessionData
import app.graphql.OnboardingEndingData
import app.graphql.PreferencesData
import app.graphql.RedeemShareData
import app.graphql.RegisterDeviceData
import app.graphql.SessionData
import app.graphql.SingleData
import app.graphql.SleepRecommendationData
import app.graphql.UserLimitsData
import app.graphql.UserMetricsData
import app.result.MCResult
import com.apollographql.apollo3.api.ApolloResponse
import data.model.OperationData
import io.reactivex.rxjava3.functions.Function

/**
 * Maps one GraphQL response of a use case's call to an MCResult through the [repository]'s mapper
 * for that call's data model; [kind] names the call (2 user limits, 10 next session, 11 onboarding
 * ending, 13 single, 14 sleep image, 15 sleep recommendation, 19 user metrics, 22 preferences,
 * 24 redeem share, 25 register device, 26 session).
 */
class TopicsMapper(private val repository: RemoteRepository, private val kind: Int) : Function<ApolloResponse<*>, MCResult> {

    override fun apply(response: ApolloResponse<*>): MCResult {
        val dataModelType = when (kind) {
            2 -> UserLimitsData::class.java
            10 -> NextSessionData::class.java
            11 -> OnboardingEndingData::class.java
            13 -> SingleData::class.java
            14 -> MobileConfigData2::class.java
            15 -> SleepRecommendationData::class.java
            19 -> UserMetricsData::class.java
            22 -> PreferencesData::class.java
            24 -> RedeemShareData::class.java
            25 -> RegisterDeviceData::class.java
            26 -> SessionData::class.java
            else -> throw IllegalArgumentException("No data model for mapper kind: $kind")
        }
        @Suppress("UNCHECKED_CAST")
        return repository.dataModelMapperFactory.createDataModelHandler(dataModelType)
            .toResult(response as ApolloResponse<OperationData>)
    }
}
