package app.fetch

import app.graphql.BundleData
import app.graphql.CreateShareData
import app.graphql.DailyData
import app.graphql.DailyScreenData
import app.graphql.DailysData
import app.graphql.MobileConfigData2
import app.graphql.NextSessionData
import app.graphql.OnboardingEndingData
import app.graphql.PreferencesData
import app.graphql.RalroNiaData
import app.graphql.RecommendationsData
import app.graphql.RedeemShareData
import app.graphql.RegisterDeviceData
import app.graphql.SessionData
import app.graphql.SingleData
import app.graphql.SleepRecommendationData
import app.graphql.TopicsData
import app.graphql.UpdateUserData
import app.graphql.UserDailyMetricsData
import app.graphql.UserLimitsData
import app.graphql.UserMetricsData
import app.result.MCResult
import com.apollographql.apollo3.api.ApolloResponse
import data.model.OperationData
import io.reactivex.rxjava3.functions.Function

/**
 * Maps one GraphQL response of a use case's call to an MCResult through the [repository]'s mapper
 * for that call's data model; [kind] names the call (0 user update, 1 create share link, 2 user limits, 3 bundle, 6 current daily, 7 daily, 8 dailys,
 * 10 next session, 11 onboarding ending, 12 recommendations, 13 single, 14 sleep image, 15 sleep
 * recommendation, 17 topics, 18 user daily metrics, 19 user metrics, 21 ralroNia, 22 preferences, 24 redeem share,
 * 25 register device, 26 session). Callers also name it RemoteMapper, RemoteResultMapper,
 * RemoteResponseMapper, RemoteResultHandler and Navigator.
 */
class TopicsMapper(private val repository: RemoteRepository, private val kind: Int) : Function<ApolloResponse<*>, MCResult> {

    override fun apply(response: ApolloResponse<*>): MCResult {
        val dataModelType = when (kind) {
            0 -> UpdateUserData::class.java
            1 -> CreateShareData::class.java
            2 -> UserLimitsData::class.java
            3 -> BundleData::class.java
            6 -> DailyScreenData::class.java
            7 -> DailyData::class.java
            8 -> DailysData::class.java
            10 -> NextSessionData::class.java
            11 -> OnboardingEndingData::class.java
            12 -> RecommendationsData::class.java
            13 -> SingleData::class.java
            14 -> MobileConfigData2::class.java
            15 -> SleepRecommendationData::class.java
            17 -> TopicsData::class.java
            18 -> UserDailyMetricsData::class.java
            19 -> UserMetricsData::class.java
            21 -> RalroNiaData::class.java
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
