/*
 * Maps many GraphQL operation responses to app models, picking the branch by the kind integer
 * given at construction rather than by the response class. Each branch casts dataModel to the one
 * data class it expects, so a kind that does not match the response throws ClassCastException.
 * Branches 8 and 11 only check the type and return a bare Any(). Every kind not listed, including
 * negative numbers and anything above 15, falls into the user metrics branch.
 */
package api.handler

import app.graphql.MobileConfigData2
import app.graphql.TrackEventsData as NoResultData
import app.graphql.RegisterDeviceData
import app.graphql.SignupData
import app.graphql.SingleData
import app.graphql.SleepRecommendationData
import app.graphql.SubmitSelveVexData
import app.graphql.TagFeedData
import app.graphql.TodaysQuoteData
import app.graphql.Topic
import app.graphql.TopicsData
import app.graphql.UnregisterDeviceData
import app.graphql.UpdateNotificationSettingData
import app.graphql.UpdatePreferencesData
import app.graphql.UpdateUserData
import app.graphql.UseFreeDailyData
import app.graphql.UserDailyMetric
import app.graphql.UserDailyMetricsData
import app.graphql.UserMetricsData
import app.signup.AuthResult
import app.signup.AuthStrategy
import app.device.RegisterDeviceResult
import app.mapper.toCollection
import app.mapper.toSignedUrl
import app.mapper.toSingleDetail
import app.mapper.toTagFeed
import app.mapper.toQuote
import app.mapper.toFreeDailyData
import app.mapper.toSubscription
import app.onboarding2.DeeplinkQuestion
import preferences.UserPreferences
import app.reporting.CrashReporter
import app.format.AnalyticsHelper
import com.daltetia.android.domain.usecase.common.MCMoodCheckIn
import com.daltetia.android.domain.usecase.common.MCSignedUrl
import com.daltetia.android.domain.usecase.common.MCTagFeed
import com.daltetia.android.domain.usecase.common.MCTopic
import com.daltetia.android.domain.usecase.common.MCUserDailyMetrics
import com.daltetia.android.domain.usecase.common.MCUserMetrics
import data.model.OperationData
import java.util.Locale

/**
 * kind must match the operation whose responses this instance receives, because mapDataModel
 * trusts it to choose the cast.
 */
class MultiTypeMapper(errorReporting: CrashReporter, val kind: Int) :
    ResponseMapper2(errorReporting) {

    override fun mapDataModel(dataModel: OperationData): Any? {
        return when (kind) {
            0 -> {
                val signupData = (dataModel as SignupData).signup.sessionData
                // AuthStrategy.valueOf throws IllegalArgumentException when the raw type has no
                // matching constant.
                AuthResult(
                    signupData.token,
                    AuthStrategy.valueOf(signupData.strategy.rawValue),
                    signupData.user.userData.toSubscription(),
                )
            }
            1 -> {
                val single = (dataModel as SingleData).single
                val mcSingle = single.singleData.toSingleDetail()
                // Set after toSingleDetail builds the object. Null related collections become an empty
                // list.
                mcSingle.relatedCollections = single.relatedCollections?.map {
                    it.collectionData.toCollection()
                } ?: emptyList()
                mcSingle
            }
            // A missing config, sleep image or URL yields an empty MCSignedUrl rather than null.
            2 -> (dataModel as MobileConfigData2).mobileConfig?.sleepImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl()
            // Reuses the single-detail mapping of kind 1 but never sets relatedCollections, so the
            // result keeps whatever toSingleDetail put there.
            3 -> (dataModel as SleepRecommendationData).sleepRecommendation.singleData.toSingleDetail()
            // When submitSelveVex is null, or either of its fields is null, the missing text
            // becomes "", so this branch never returns null.
            4 ->{
                val submitSelveVex = (dataModel as SubmitSelveVexData).submitSelveVex
                submitSelveVex?.run {
                    DeeplinkQuestion(deeplink ?: "", question ?: "")
                } ?: DeeplinkQuestion("", "")
            }
            // A missing tag feed or feed data yields an empty MCTagFeed instead of null.
            5 -> (dataModel as TagFeedData).tagFeed?.feedData?.toTagFeed()
                ?: MCTagFeed()
            // Unlike most branches, this one can return null when the quote or its data is absent.
            6 -> (dataModel as TodaysQuoteData).todaysQuote?.quoteData?.toQuote()
            7 -> {
                val topics = (dataModel as TopicsData).topics as List<Topic>
                // Each topic becomes one MCTopic in the same order, built only from its
                // nonAuthTagData fragment.
                topics.map {
                    // A missing subtitle becomes "", and missing images become an empty
                    // MCSignedUrl. Deep links are always empty here.
                    MCTopic(
                        id = it.nonAuthTagData.id,
                        title = it.nonAuthTagData.title,
                        description = it.nonAuthTagData.description,
                        subTitle = it.nonAuthTagData.subtitle ?: "",
                        color = it.nonAuthTagData.color.toString(),
                        halfWidthCardImage = it.nonAuthTagData.halfWidthCardImage?.signedUrlData?.run { toSignedUrl() }
                            ?: MCSignedUrl(),
                        fullWidthHalfHeightCoverImage = it.nonAuthTagData.fullWidthHalfHeightCoverImage?.signedUrlData?.run { toSignedUrl() }
                            ?: MCSignedUrl(),
                        deepLinks = emptyMap(),
                    )
                }
            }
            8 -> {
                // The cast only confirms the response type; no field of the response is read.
                dataModel as NoResultData
                Any()
            }
            // The result goes through toString first, so a null value reaches parseDate as
            // "null".
            9 -> AnalyticsHelper.parseDate((dataModel as UnregisterDeviceData).unregisterDevice.deletedAt.toString())
            // Only the device id is kept from the registration response.
            10 -> RegisterDeviceResult((dataModel as RegisterDeviceData).registerDevice.deviceId)
            11 -> {
                // Same as kind 8: the type is checked and an empty Any() is returned.
                dataModel as UpdateNotificationSettingData
                Any()
            }
            // Only the timezone is copied from the update response; every other UserPreferences
            // field takes its constructor default.
            12 -> UserPreferences(
                (dataModel as UpdatePreferencesData).updatePreferences.timezone
            )
            // The updated user goes through the same toSubscription mapping that the signup branch
            // uses.
            13 -> (dataModel as UpdateUserData).updateUser.userData.toSubscription()
            14 -> (dataModel as UseFreeDailyData).useFreeDaily.accessLimitsData.toFreeDailyData()
            15 -> {
                // Each daily metric maps to one MCUserDailyMetrics, and playedSingles and mood
                // stay null when the response omits them.
                val userDailyMetrics = (dataModel as UserDailyMetricsData).userDailyMetrics as List<UserDailyMetric>
                userDailyMetrics.map {
                    MCUserDailyMetrics(
                        date = AnalyticsHelper.parseDate(it.date.toString()),
                        playedSingles = it.playedSingles?.collectionData?.toCollection(),
                        mood = it.mood?.moodCheckInData?.run {
                            // A missing feeling becomes -1. A comment such as "felt calm" becomes
                            // "Felt calm", and a missing comment becomes "".
                            MCMoodCheckIn(
                                feeling = this.feeling?.toInt() ?: -1,
                                emotion = this.emotion ?: "",
                                // Capitalize the first character for display
                                comment = (this.comment ?: "").replaceFirstChar { ch ->
                                    if (ch.isLowerCase()) ch.titlecase(Locale.getDefault()) else ch.toString()
                                },
                                emotionImage = this.emotionImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
                                emotionImageId = this.emotionImageId ?: ""
                            )
                        }
                    )
                }
            }
            else -> {
                val userMetrics = (dataModel as UserMetricsData).userMetrics
                // Missing longest, current or weekly streaks count as 0 days; a user with no
                // current streak, for example, gets currentStreak 0.
                MCUserMetrics(
                    userId = userMetrics.user.id,
                    totalPlayedSeconds = userMetrics.totalPlayedSeconds,
                    totalPlayedSessions = userMetrics.totalPlayedSessions,
                    longestStreak = userMetrics.longestStreak?.run { this.days } ?: 0,
                    currentStreak = userMetrics.currentStreak?.run { this.days } ?: 0,
                    currentWeekStreak = userMetrics.currentWeekStreak?.run { this.days } ?: 0,
                )
            }
        }
    }
}
