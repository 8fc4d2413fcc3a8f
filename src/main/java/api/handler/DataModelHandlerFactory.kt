/*
 * Maps each API data model class to a new response mapper that shares one crash reporter. Callers
 * pass the class of the expected response, and createDataModelHandler chooses among
 * ResponseMapper, MultiTypeMapper and five other mapper classes, returning the choice as a
 * ResponseMapper2. Only the listed classes are accepted; any other class is rejected with an
 * exception, so each new data model needs its own branch here.
 */
package api.handler

import app.graphql.AmbientSoundGroupsData
import app.graphql.BecomeData
import app.graphql.BundleData
import app.graphql.BundleData2
import app.graphql.CourseData
import app.graphql.CourseSessionData
import app.graphql.CreateShareData
import app.graphql.CurrentPlansData
import app.graphql.DailyData
import app.graphql.DailyScreenData
import app.graphql.DailysData
import app.graphql.FavouriteBundleData
import app.graphql.FavouriteSingleData
import app.graphql.JoinBundleData
import app.graphql.RalroNiaData
import app.graphql.LoginData
import app.graphql.MobileConfigData
import app.graphql.MobileConfigData2
import app.graphql.NextSessionData
import app.graphql.NotificationSettingsData
import app.graphql.OnboardingEndingData
import app.graphql.PreferencesData
import app.graphql.QuestionSheetsData
import app.graphql.RateSinglesData
import app.graphql.RatingData
import app.graphql.RecommendationsData
import app.graphql.RedeemBundleAccessData
import app.graphql.RedeemShareData
import app.graphql.RegisterDeviceData
import app.graphql.SearchData
import app.graphql.SessionData
import app.graphql.SignedUrlWrapper
import app.graphql.SignupData
import app.graphql.SingleData
import app.graphql.SleepRecommendationData
import app.graphql.SubmitSelveVexData
import app.graphql.SubscriptionUpdateData
import app.graphql.TagCollectionData
import app.graphql.TagFeedData
import app.graphql.TodaysQuoteData
import app.graphql.TopicsData
import app.graphql.TrackEventsData
import app.graphql.UnregisterDeviceData
import app.graphql.UpdateNotificationSettingData
import app.graphql.UpdatePreferencesData
import app.graphql.UpdateUserData
import app.graphql.UseFreeDailyData
import app.graphql.UserDailyMetricsData
import app.graphql.UserLimitsData
import app.graphql.UserMetricsData
import app.graphql.PlanData
import app.reporting.CrashReporter

/**
 * errorReporting is handed to every mapper this factory builds, and the factory keeps no other
 * state, so one instance can serve any number of calls.
 */
class DataModelHandlerFactory(val errorReporting: CrashReporter) {

    // Picks the mapper for the given API data model class; the number selects the mapper variant
    fun createDataModelHandler(dataModelType: Class<*>): ResponseMapper2 {
        // Matching uses Class equality, which is exact: a subclass of a listed data model does not
        // match its parent's branch and falls through to else. Every call builds a fresh mapper,
        // so callers never share a mapper instance through this factory.
        return when (dataModelType) {
            // The branches are not in numeric order (DailyScreenData takes 9 after DailysData
            // takes 12), so search the whole list for a number before assigning it to a new
            // branch.
            AmbientSoundGroupsData::class.java -> ResponseMapper(errorReporting, 1)
            BecomeData::class.java -> ResponseMapper(errorReporting, 2)
            BundleData::class.java -> ResponseMapper(errorReporting, 3)
            CourseData::class.java -> ResponseMapper(errorReporting, 5)
            CourseSessionData::class.java -> ResponseMapper(errorReporting, 6)
            CreateShareData::class.java -> ResponseMapper(errorReporting, 8)
            CurrentPlansData::class.java -> ResponseMapper(errorReporting, 10)
            DailyData::class.java -> ResponseMapper(errorReporting, 11)
            DailysData::class.java -> ResponseMapper(errorReporting, 12)
            DailyScreenData::class.java -> ResponseMapper(errorReporting, 9)
            FavouriteBundleData::class.java -> ResponseMapper(errorReporting, 28)
            FavouriteSingleData::class.java -> ResponseMapper(errorReporting, 29)
            JoinBundleData::class.java -> ResponseMapper(errorReporting, 13)
            RalroNiaData::class.java -> ResponseMapper(errorReporting, 15)
            LoginData::class.java -> ResponseMapper(errorReporting, 17)
            MobileConfigData::class.java -> ResponseMapper(errorReporting, 18)
            NextSessionData::class.java -> ResponseMapper(errorReporting, 19)
            NotificationSettingsData::class.java -> ResponseMapper(errorReporting, 20)
            OnboardingEndingData::class.java -> ResponseMapper(errorReporting, 21)
            PlanData::class.java -> ResponseMapper(errorReporting, 14)
            QuestionSheetsData::class.java -> ResponseMapper(errorReporting, 22)
            RateSinglesData::class.java -> ResponseMapper(errorReporting, 23)
            RecommendationsData::class.java -> ResponseMapper(errorReporting, 24)
            // RedeemBundleAccessData, SubscriptionUpdateData, TagFeedData, PreferencesData and
            // BundleData2 each get a mapper class of their own that takes no variant number.
            RedeemBundleAccessData::class.java -> UserDataMapper(errorReporting)
            RedeemShareData::class.java -> ResponseMapper(errorReporting, 25)
            RatingData::class.java -> ResponseMapper(errorReporting, 7)
            // Variant numbers are unique within each mapper class but reused across classes:
            // ResponseMapper 10 serves CurrentPlansData while MultiTypeMapper 10 serves
            // RegisterDeviceData, and changing a number moves that model to another variant of the
            // same class.
            RegisterDeviceData::class.java -> MultiTypeMapper(errorReporting, 10)
            SearchData::class.java -> ResponseMapper(errorReporting, 26)
            SessionData::class.java -> ResponseMapper(errorReporting, 27)
            SignedUrlWrapper::class.java -> MultiTypeMapper(errorReporting, 5)
            SignupData::class.java -> MultiTypeMapper(errorReporting, 0)
            SingleData::class.java -> MultiTypeMapper(errorReporting, 1)
            SleepRecommendationData::class.java -> MultiTypeMapper(errorReporting, 3)
            SubmitSelveVexData::class.java -> MultiTypeMapper(errorReporting, 4)
            SubscriptionUpdateData::class.java -> PlanSubscriptionMapper(errorReporting)
            TagCollectionData::class.java -> ResponseMapper(errorReporting, 4)
            TagFeedData::class.java -> CuratedDataMapper(errorReporting)
            TodaysQuoteData::class.java -> MultiTypeMapper(errorReporting, 6)
            TopicsData::class.java -> MultiTypeMapper(errorReporting, 7)
            TrackEventsData::class.java -> MultiTypeMapper(errorReporting, 8)
            UnregisterDeviceData::class.java -> MultiTypeMapper(errorReporting, 9)
            UpdateNotificationSettingData::class.java -> MultiTypeMapper(errorReporting, 11)
            UpdatePreferencesData::class.java -> MultiTypeMapper(errorReporting, 12)
            UpdateUserData::class.java -> MultiTypeMapper(errorReporting, 13)
            UseFreeDailyData::class.java -> MultiTypeMapper(errorReporting, 14)
            UserDailyMetricsData::class.java -> MultiTypeMapper(errorReporting, 15)
            UserLimitsData::class.java -> ResponseMapper(errorReporting, 0)
            UserMetricsData::class.java -> MultiTypeMapper(errorReporting, 16)
            PreferencesData::class.java -> ContentItemMapper(errorReporting)
            // BundleData2 and MobileConfigData2 are classes distinct from BundleData and
            // MobileConfigData, so they take their own branches and mappers.
            BundleData2::class.java -> BundleTypeMapper(errorReporting)
            MobileConfigData2::class.java -> MultiTypeMapper(errorReporting, 2)
            else -> {
                // Throwing here, rather than returning a default mapper, makes a response type
                // without a branch fail as soon as a handler is requested, and the message names
                // the offending class.
                throw IllegalArgumentException("API Data model class type unknown: $dataModelType")
            }
        }
    }
}
