package api.handler

import app.graphql.MobileConfigData2
import api.operation.NoResultData
import app.graphql.RegisterDeviceData
import app.graphql.SignupData
import app.graphql.SingleData
import app.graphql.SleepRecommendationData
import app.graphql.SubmitSelveVexData
import app.graphql.TagFeedData
import app.graphql.TodaysQuoteData
import app.graphql.TopicsData
import app.graphql.UnregisterDeviceData
import app.graphql.UpdateNotificationSettingData
import app.graphql.UpdatePreferencesData
import app.graphql.UpdateUserData
import app.graphql.UseFreeDailyData
import app.graphql.UserDailyMetricsData
import app.graphql.UserMetricsData
import app.signup.AuthResult
import app.auth.SignupType
import app.device.RegisterDeviceResult
import app.mapper.asMCCollection
import app.mapper.asMCSignedUrl
import app.mapper.asMCSingle
import app.mapper.asMCTagFeed
import app.mapper.asQuote
import app.mapper.toFreeDailyData
import app.mapper.toUserData
import app.onboarding2.DeeplinkQuestion
import preferences.UserPreferences
import app.reporting.CrashReporter
import app.time.toDate
import app.util.parseScalar
import com.daltetia.android.domain.usecase.common.MCMoodCheckIn
import com.daltetia.android.domain.usecase.common.MCSignedUrl
import com.daltetia.android.domain.usecase.common.MCTagFeed
import com.daltetia.android.domain.usecase.common.MCTopic
import com.daltetia.android.domain.usecase.common.MCUserDailyMetrics
import com.daltetia.android.domain.usecase.common.MCUserMetrics
import data.model.OperationData
import java.util.Locale

/**
 * kind picks the OperationData subtype to cast to and the result it is mapped into. A kind that
 * does not match the response type throws ClassCastException. Any kind outside 0..15 is treated as
 * UserMetricsData.
 */
class MultiTypeMapper(errorReporting: CrashReporter, val kind: Int) :
    ResponseMapper2(errorReporting) {

    override fun mapDataModel(dataModel: OperationData): Any? {
        return when (kind) {
            0 -> {
                val signupData = (dataModel as SignupData).signup.signupFields
                // SignupType.valueOf throws IllegalArgumentException when the raw type has no
                // matching constant.
                AuthResult(
                    signupData.token,
                    SignupType.valueOf(signupData.type.rawValue),
                    signupData.user.userFields.toUserData(),
                )
            }
            1 -> {
                val single = (dataModel as SingleData).single
                val mcSingle = single.singleFields.asMCSingle()
                // Set after asMCSingle builds the object. Null related collections become an empty
                // list.
                mcSingle.relatedCollections = single.relatedCollections?.map {
                    it.collectionFields.asMCCollection()
                } ?: emptyList()
                mcSingle
            }
            // A missing config, asset or URL yields an empty MCSignedUrl rather than null.
            2 -> (dataModel as MobileConfigData2).mobileConfig?.asset?.signedUrlFields?.asMCSignedUrl() ?: MCSignedUrl()
            3 -> (dataModel as SleepRecommendationData).sleepRecommendation.singleFields.asMCSingle()
            4 ->{
                val submitSelveVex = (dataModel as SubmitSelveVexData).submitSelveVex
                // A null sheet, deeplink or question yields empty strings.
                submitSelveVex?.run {
                    DeeplinkQuestion(deeplink ?: "", question ?: "")
                } ?: DeeplinkQuestion("", "")
            }
            5 -> (dataModel as TagFeedData).tagFeed?.feedData?.asMCTagFeed()
                ?: MCTagFeed()
            // Unlike the neighbouring cases, this can return null when there is no quote.
            6 -> (dataModel as TodaysQuoteData).todaysQuote?.quoteData?.asQuote()
            7 -> {
                val topics = (dataModel as TopicsData).topics
                topics.map {
                    // A missing preview text becomes "", and missing images become an empty
                    // MCSignedUrl. Metadata is always empty here.
                    MCTopic(
                        id = it.nonAuthTagData.id,
                        name = it.nonAuthTagData.name,
                        parentTag = it.nonAuthTagData.parentTag,
                        description = it.nonAuthTagData.description,
                        previewText = it.nonAuthTagData.previewText ?: "",
                        colorToken = it.nonAuthTagData.colorToken.toString(),
                        availability = it.nonAuthTagData.availability,
                        thumbnail = it.nonAuthTagData.thumbnail?.signedUrlFields?.run { asMCSignedUrl() }
                            ?: MCSignedUrl(),
                        coverImage = it.nonAuthTagData.coverImage?.signedUrlFields?.run { asMCSignedUrl() }
                            ?: MCSignedUrl(),
                        metadata = emptyMap(),
                    )
                }
            }
            8 -> {
                // The cast only checks the response type. The result is a bare placeholder object.
                dataModel as NoResultData
                Any()
            }
            // The result goes through toString first, so a null value reaches parseScalar as
            // "null".
            9 -> (dataModel as UnregisterDeviceData).unregisterDevice.result.toString().parseScalar()
            10 -> RegisterDeviceResult((dataModel as RegisterDeviceData).registerDevice.deviceId)
            11 -> {
                dataModel as UpdateNotificationSettingData
                Any()
            }
            // Only the timezone is carried over from the update response.
            12 -> UserPreferences(
                (dataModel as UpdatePreferencesData).updatePreferences.timezone
            )
            13 -> (dataModel as UpdateUserData).updateUser.userFields.toUserData()
            14 -> (dataModel as UseFreeDailyData).useFreeDaily.freeDailyFields.toFreeDailyData()
            15 -> {
                val userDailyMetrics = (dataModel as UserDailyMetricsData).userDailyMetrics
                userDailyMetrics.map {
                    MCUserDailyMetrics(
                        date = it.date.toString().toDate(),
                        collection = it.collection?.collectionFields?.asMCCollection(),
                        mood = it.moodCheckIn?.moodFields?.run {
                            // A missing rating becomes -1. A note such as "felt calm" becomes
                            // "Felt calm", and a missing note becomes "".
                            MCMoodCheckIn(
                                rating = this.rating?.toInt() ?: -1,
                                reason = this.reason ?: "",
                                // Capitalize the first character for display
                                note = (this.note ?: "").replaceFirstChar { ch ->
                                    if (ch.isLowerCase()) ch.titlecase(Locale.getDefault()) else ch.toString()
                                },
                                thumbnail = this.thumbnail?.signedUrlFields?.asMCSignedUrl() ?: MCSignedUrl(),
                                id = this.id ?: ""
                            )
                        }
                    )
                }
            }
            else -> {
                val userMetrics = (dataModel as UserMetricsData).userMetrics
                MCUserMetrics(
                    userName = userMetrics.user.name,
                    totalSeconds = userMetrics.totalPlayedSeconds,
                    totalSessions = userMetrics.totalPlayedSessions,
                    longestStreak = userMetrics.longestStreak?.run { this.count } ?: 0,
                    currentStreak = userMetrics.currentStreak?.run { this.count } ?: 0,
                    totalWeeks = userMetrics.currentStreak?.run { this.count } ?: 0,
                )
            }
        }
    }
}
