/*
 * Turns an operation's response data into the app's own domain objects, picking one conversion by
 * an integer type fixed when the mapper is built. The single entry point casts the data to the
 * generated class for that type and converts it. Nested fragments are handed to shared extension
 * mappers for signed URLs, producers, singles, courses and similar objects. Most optional fields
 * fall back to empty strings, false, zero, empty lists or default-constructed objects, so callers
 * rarely see nulls, though a few branches can still return null.
 */
package api.handler

import app.input.ResultStatus
import app.mapper.toBundleUserData
import app.mapper.toButton
import app.mapper.toCollection
import app.mapper.toCourse
import app.mapper.toCourseSession
import app.mapper.toDaily
import app.mapper.toFeature
import app.mapper.toIntRange
import app.mapper.toMedia
import app.mapper.toPlan
import app.mapper.toPoster
import app.mapper.toProducer
import app.mapper.toProducerSummary
import app.mapper.toQuickLink
import app.mapper.toResult
import app.mapper.toSignedUrl
import app.mapper.toSingle
import app.mapper.toSingleDetail
import app.mapper.toSubscription
import app.mapper.toTagFeed
import app.mapper.toTopic
import app.onboarding2.OptionGroup
import app.onboarding2.LoadState
import app.onboarding2.QuestionScreen
import app.onboarding2.QuestionType
import app.reporting.CrashReporter
import app.signup.AuthResult
import app.signup.AuthStrategy
import app.home2.HomeData
import app.home2.ProductType
import app.format.AnalyticsHelper
import app.enums.DataItem
import app.model.notification.NotificationDelivery
import app.model.notification.NotificationSetting
import app.model.notification.NotificationType
import banner.BannerContent
import banner.NoBannerContent
import com.daltetia.android.domain.usecase.common.MCAmbientSound
import com.daltetia.android.domain.usecase.common.MCAmbientSoundGroup
import com.daltetia.android.domain.usecase.common.MCBundle
import com.daltetia.android.domain.usecase.common.MCBundleType
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCCollectionLayout
import com.daltetia.android.domain.usecase.common.MCDaily
import com.daltetia.android.domain.usecase.common.MCDailyUserData
import com.daltetia.android.domain.usecase.common.MCEmptyResult
import com.daltetia.android.domain.usecase.common.MCMixedResult
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import com.daltetia.android.domain.usecase.common.MCProducer
import com.daltetia.android.domain.usecase.common.MCSignedUrl
import com.daltetia.android.domain.usecase.common.MCSingleType
import content.model.ContentItem
import content.model.ShareType
import data.model.OperationData
import app.credentials.EmailCredentials
import app.badge.BadgeCount
import question.toQuestionOption
import app.util.StringUtils
import app.graphql.AmbientSoundGroupsData
import app.graphql.BecomeData
import app.graphql.BundleData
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
import app.graphql.NextSessionData
import app.graphql.NotificationSettingsData
import app.graphql.OnboardingEndingData
import app.graphql.QuestionSheetsData
import app.graphql.RateSinglesData
import app.graphql.RecommendationsData
import app.graphql.RedeemShareData
import app.graphql.SearchData
import app.graphql.SessionData
import app.graphql.TagCollectionData
import app.graphql.UserLimitsData
import java.util.Locale

// The type selects which operation's data this mapper converts.
class ResponseMapper(errorReporting: CrashReporter, @JvmField val type: Int) :
    ResponseMapper2(errorReporting) {



    /**
     * Dispatches on type, which stays the same for the mapper's lifetime, so one instance serves
     * one operation only. The declared result is Any?, so each caller must know which concrete
     * object its type value produces: an IntRange-like value, a list, an AuthResult, a Boolean,
     * and so on. Each branch reads one data class, and none of them share state.
     */
    override fun mapDataModel(dataModel: OperationData): Any? = when (type) {
        0 -> {
            // The as cast throws ClassCastException when dataModel is a different generated class.
            // The same holds in every branch, so the type passed to the constructor must match the
            // operation whose data arrives here.
            val data = dataModel as UserLimitsData
            data.userLimits.accessLimitsData.toIntRange()
        }
        1 -> {
            val data = dataModel as AmbientSoundGroupsData
            // Groups and sounds keep their server order. Missing group titles and sound labels
            // become empty strings. A missing image gets a default MCSignedUrl, but missing media
            // stays null. Every sound's media is mapped with MCSingleType.UNKNOWN, whatever it
            // holds.
            data.ambientSoundGroups.map { group ->
                MCAmbientSoundGroup(
                    group.id,
                    group.title ?: "",
                    group.items.map { soundItem ->
                        val sound = soundItem.ambientSoundData
                        MCAmbientSound(
                            sound.id,
                            sound.label ?: "",
                            sound.media?.mediaData?.toMedia(MCSingleType.UNKNOWN),
                            sound.image?.signedUrlData?.toSignedUrl() ?: MCSignedUrl()
                        )
                    }
                )
            }
        }
        2 -> {
            val data = dataModel as BecomeData
            val become = data.become.sessionData
            // AuthStrategy.valueOf needs the exact constant name and has no catch here. An
            // unmatched strategy raw value therefore throws IllegalArgumentException out of this
            // method. The login (17) and session (27) branches build the same AuthResult shape in
            // the same way.
            AuthResult(
                become.token,
                AuthStrategy.valueOf(become.strategy.rawValue),
                become.user.userData.toSubscription()
            )
        }
        3 -> {
            val data = dataModel as BundleData
            val bundle = data.bundle.bundleData
            // Optional text fields default to empty strings and missing images to MCSignedUrl(). A
            // missing curator becomes MCProducer(), sessionsCount becomes 0 and isNew becomes
            // false. The intro video, however, stays null when absent. Null collections, tags and
            // web link buttons are dropped before mapping.
            MCBundle(
                id = bundle.id,
                type = MCBundleType.from(bundle.bundleType.rawValue),
                title = bundle.title,
                description = bundle.description,
                curatorId = bundle.curatorId ?: "",
                subtitle = bundle.subtitle ?: "",
                deepLink = bundle.deepLink ?: "",
                coverImageSquare = bundle.coverImageFullWidthHalfHeight?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
                coverImage = bundle.coverImageFullWidth?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
                cellImage = bundle.cellImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
                cardImage = bundle.fullCardImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
                shareImage = bundle.shareImageFullWidth?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
                startsAt = AnalyticsHelper.parseDate(bundle.startsAt.toString()),
                endsAt = AnalyticsHelper.parseDate(bundle.endsAt.toString()),
                introVideoId = bundle.introVideoId ?: "",
                curator = bundle.curator?.producerData?.toProducer() ?: MCProducer(),
                introVideo = bundle.introVideo?.singleData?.toSingleDetail(),
                results = bundle.collections.filterNotNull().map {
                    // Inside run the collection fragment is the receiver, so id, title, layout,
                    // description and subtitle below are read from the server collection.
                    it.bundleCollectionData.run {
                        // The elvis chain tries fragments in a fixed order: single, course, topic,
                        // feature, poster, quick link, bundle, producer. The first non-null
                        // conversion wins. An item that matches none becomes MCEmptyResult, so the
                        // mapped list always has as many entries as results.items. Bundle items
                        // are converted with the collection's own layout, or
                        // ResultStatus.UNKNOWN__ when the layout is null.
                        val results = results.items.map { resultsData ->
                            resultsData.onSingle?.singleData?.toSingleDetail()
                                ?: resultsData.onCourse?.courseData?.toCourse()
                                ?: resultsData.onTopic?.topicData?.toTopic()
                                ?: resultsData.onFeature?.featureData?.toFeature()
                                ?: resultsData.onPoster?.posterData?.toPoster()
                                ?: resultsData.onQuickLink?.quickLinkData?.toQuickLink()
                                ?: resultsData.onBundle?.let { onBundle ->
                                    toResult(
                                        layout
                                            ?: ResultStatus.UNKNOWN__,
                                        onBundle.bundleDataMixedResult
                                    )
                                }
                                ?: resultsData.onProducer?.producerDataMixedResult?.toProducerSummary() ?: MCEmptyResult()
                        }
                        // The local results list shadows the fragment's own results property
                        // inside this run block, so this.results is needed to reach the server
                        // object and read its type.
                        MCCollection(
                            id = id,
                            title = title,
                            layout = MCCollectionLayout.from(layout?.rawValue ?: "UNKNOWN"),
                            description = description ?: "",
                            MCMixedResult(MCMixedResultType.from(this.results.type.rawValue), results),
                            subtitle = subtitle ?: ""
                        )
                    }
                },
                userData = bundle.userData.bundleUserData.toBundleUserData(),
                sessionsCount = bundle.sessionsCount ?: 0,
                isNew = bundle.isNew ?: false,
                tags = bundle.tags.filterNotNull(),
                label = bundle.label,
                webLink = bundle.webLinks?.filterNotNull()?.map { it.buttonData.toButton() } ?: emptyList()
            )
        }
        4 -> {
            val data = dataModel as TagCollectionData
            data.tagCollection.collectionData.toCollection()
        }
        5 -> {
            val data = dataModel as CourseData
            data.course.courseData.toCourse()
        }
        6 -> {
            val data = dataModel as CourseSessionData
            data.courseSession.courseSessionData.toCourseSession()
        }
        7 -> {
            // The data is passed unchanged to StringUtils.unsupported, and whatever that returns
            // is this branch's result. Types 14 and 16 are handled the same way.
            StringUtils.unsupported(dataModel)
        }
        8 -> {
            // A missing contentId becomes an empty string. The share type is looked up from its
            // raw value through ShareType.from.
            val data = dataModel as CreateShareData
            val share = data.createShare.createShareData
            ContentItem(
                contentId = share.contentId ?: "",
                type = ShareType.from(share.type.rawValue),
                url = share.url
            )
        }
        9 -> {
            val data = dataModel as DailyScreenData
            // Either a null currentDaily or a null dailyData leads to the default MCDaily() built
            // in the else branch.
            val current = data.currentDaily
            val daily = current?.dailyData
            if (daily != null) {
                // When user data is missing, the counts default to 0, isLastInSeries to false and
                // locked to true. For example, with userData null the daily comes out locked with
                // playCount 0 and playLimit 0. A null played list becomes an empty list.
                MCDaily(
                    id = daily.id ?: "",
                    moment = daily.moment?.dailySingleData?.toSingle(),
                    meditation = daily.meditation?.dailySingleData?.toSingle(),
                    played = daily.played?.map { it.dailySingleData.toSingle() } ?: emptyList(),
                    userData = MCDailyUserData(
                        playCount = daily.userData?.playCount ?: 0,
                        playLimit = daily.userData?.playLimit ?: 0,
                        isLastInSeries = daily.userData?.isLastInSeries ?: false,
                        locked = daily.userData?.locked ?: true
                    )
                )
            } else {
                MCDaily()
            }
        }
        10 -> {
            val data = dataModel as CurrentPlansData
            // Plans are converted one by one and keep the server's order.
            data.currentPlans.map { it.planData.toPlan() }
        }
        11 -> {
            val data = dataModel as DailyData
            data.daily.dailyData.toDaily()
        }
        12 -> {
            val data = dataModel as DailysData
            // Only the items of the dailys page are converted. Any other page fields are not
            // carried into the result.
            data.dailys.items.map { it.dailyData.toDaily() }
        }
        13 -> {
            val data = dataModel as JoinBundleData
            // Joining a bundle returns only the updated bundle user data, converted with the same
            // mapper the bundle branch uses.
            data.joinBundle.bundleUserData.toBundleUserData()
        }
        14 -> {
            StringUtils.unsupported(dataModel)
        }
        15 -> {
            val data = dataModel as RalroNiaData
            // Like type 13, this branch returns the bundle user data converted with
            // toBundleUserData.
            data.ralroNia.bundleUserData.toBundleUserData()
        }
        16 -> {
            StringUtils.unsupported(dataModel)
        }
        17 -> {
            val data = dataModel as LoginData
            val login = data.login.sessionData
            AuthResult(
                login.token,
                AuthStrategy.valueOf(login.strategy.rawValue),
                login.user.userData.toSubscription()
            )
        }
        18 -> {
            val data = dataModel as MobileConfigData
            val mobileConfig = data.mobileConfig
            // mobileConfig may be null. Every field then takes its fallback: a default signed URL,
            // EmailCredentials(null, null), an empty badge map, an empty deep link and a null
            // button.
            HomeData(
                dailyImage = mobileConfig?.dailyImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
                fullWidthFullHeightSleepImage = mobileConfig?.fullWidthFullHeightSleepImage?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
                homeConfig = mobileConfig?.homeConfig?.run {
                    // The buttons and the visibility flag are evaluated but not used
                    dailyCardButton?.buttonData?.toButton()
                    dailyMeditationVisible
                    dailyMoreButton?.buttonData?.toButton()
                    // Only pageTitle and pageSubtitle from homeConfig reach the result, as the run
                    // block's last expression.
                    EmailCredentials(pageTitle, pageSubtitle)
                } ?: EmailCredentials(null, null),
                badgeCount = mobileConfig?.badgeCount?.tabBadgesData?.run {
                    // buildMap adds a tab only when its count is non-null, so an absent tab is
                    // left out rather than stored as zero. For example, courses = 2 and home =
                    // null gives {COURSES=2}. Both this path and the missing-data fallback pass 3
                    // as BadgeCount's first argument.
                    buildMap {
                        courses?.let { put(ProductType.COURSES,it.toInt()) }
                        home?.let { put(ProductType.HOME,it.toInt()) }
                        library?.let { put(ProductType.LIBRARY,it.toInt()) }
                        sleep?.let { put(ProductType.SLEEP,it.toInt()) }
                        profile?.let { put(ProductType.PROFILE,it.toInt()) }
                        app?.let { put(ProductType.APP,it.toInt()) }
                        mini?.let { put(ProductType.MINI,it.toInt()) }
                    }
                }?.let { BadgeCount(3,it) } ?: BadgeCount(3, emptyMap()),
                launchDeepLink = mobileConfig?.launchDeepLink ?: "",
                button = mobileConfig?.banner?.buttonData?.toButton()
            )
        }
        19 -> {
            val data = dataModel as NextSessionData
            // A course session takes precedence over a single. When nextSession is null, or
            // neither fragment is present, the branch returns null.
            val mixed = data.nextSession?.mixedSessionData
            (mixed?.onCourseSession?.courseSessionData?.toCourseSession()
            ?: mixed?.onSingle?.singleData?.toSingleDetail()   )  }
        20 -> {
            val data = dataModel as NotificationSettingsData
            // A null settings list becomes an empty list. Within each setting, enabled defaults to
            // false and time goes through parseTime and then toDate. The notification id is looked
            // up by its enum name, which may be null, through NotificationType.from.
            data.notificationSettings?.map { it.notificationSettingData.let { setting ->
                NotificationSetting(
                    id = NotificationType.from(setting.notificationId?.name),
                    enabled = setting.enabled ?: false,
                    time = AnalyticsHelper.toDate(AnalyticsHelper.parseTime(setting.time)),
                    delivery = setting.delivery?.mapNotNull { deliveryEnum ->
                        try {
                            // Delivery names are uppercased with the root locale and matched
                            // against the constant names, so "email" finds EMAIL. Any name with no
                            // matching constant is mapped to EMAIL rather than dropped, so
                            // mapNotNull never shrinks this list.
                            NotificationDelivery.valueOf(deliveryEnum.toString().uppercase(Locale.ROOT))
                        } catch (e: IllegalArgumentException) {
                            NotificationDelivery.EMAIL
                        }
                    } ?: emptyList(),
                    daysOfWeek = setting.days?.mapNotNull { dayEnum ->
                        try {
                            // Day names are uppercased with the root locale and matched against the
                            // constant names, for example "monday" to MONDAY.
                            // An unmatched day becomes DataItem.ALL instead of being removed.
                            DataItem.valueOf(dayEnum.toString().uppercase(Locale.ROOT))
                        } catch (e: IllegalArgumentException) {
                            DataItem.ALL
                        }
                    } ?: emptyList()
                )
            } } ?: emptyList<NotificationSetting>() }
        21 -> {
            val data = dataModel as OnboardingEndingData
            val content = data.onboardingEnding?.cTAPageData
            if (content != null) {
                BannerContent(
                    id = content.id ?: "",
                    title = content.title ?: "",
                    description = content.description ?: "",
                    pill = content.pill ?: "",
                    image = content.imageFullWidth?.signedUrlData?.toSignedUrl()
                        ?: MCSignedUrl(),
                    ctaText = content.ctaText ?: "",
                    ctaUrl = content.ctaUrl ?: "",
                    dismissText = content.dismissText ?: "",
                )
            } else NoBannerContent
        }
        22 -> {
            val data = dataModel as QuestionSheetsData
            // Each question sheet becomes one QuestionScreen, keeping the order of the sheets.
            // Missing text fields become empty strings, and isRequired is taken from the sheet's
            // initial flag, defaulting to false.
            data.questionSheets.map {
                val sheet = it.questionSheetFragment
                QuestionScreen(
                     id = sheet.id ?: "",
                     isRequired = sheet.initial ?: false,
                     title =  sheet.title ?: "",
                     description = sheet.description ?: "",
                    groupedOptions = sheet.groupedOptions?.mapNotNull { option ->
                        option.onQuestionOptionGroup?.questionOptionGroupFragment?.let {
                            // A group fragment takes precedence over a single option. An entry
                            // with neither yields null and is dropped by mapNotNull, so the result
                            // mixes OptionGroup groups and question options.
                            OptionGroup(
                                title = it.title ?: "",
                                description = it.description ?: "",
                                options = it.options?.map { optionFragment ->
                                    optionFragment.questionOptionFragment.toQuestionOption()
                                } ?: emptyList()
                            )
                        } ?: option.onQuestionOption?.questionOptionFragment?.toQuestionOption()
                    } ?: emptyList(),
                    type = try {
                        // The type is converted to a string, uppercased with the root locale and
                        // matched against QuestionType names. An unmatched name is caught and
                        // gives UNKNOWN, so a new server type does not break the whole list.
                        QuestionType.valueOf(sheet.type.toString().uppercase(Locale.ROOT))
                    } catch (e: IllegalArgumentException) {
                        QuestionType.UNKNOWN
                    },
                    image = sheet.image?.signedUrlData?.toSignedUrl() ?: MCSignedUrl(),
                    submittingText = sheet.submittingText ?: "",
                    submittingAnimation = try {
                        // A missing animation becomes an empty name, which no enum constant can
                        // have. valueOf then throws, so it ends in LoadState.UNKNOWN, the same
                        // result as an unmatched raw value.
                        LoadState.valueOf(
                            (sheet.submittingAnimation?.rawValue ?: "").uppercase(Locale.ROOT)
                        )
                    } catch (e: IllegalArgumentException) {
                        LoadState.UNKNOWN
                    },
                )
            }
        }
        23 -> {
            // The bare cast still throws ClassCastException on mismatched data. The result is a
            // fresh, non-null Any() that carries no fields.
            dataModel as RateSinglesData
            // No result is mapped for this operation
            Any()
        }
        24 -> {
            val data = dataModel as RecommendationsData
            // A null recommendations entry, or one without collection data, yields a default
            // MCCollection() instead of null.
            data.recommendations?.collectionData?.toCollection() ?: MCCollection()
        }
        25 -> {
            dataModel as RedeemShareData
            // No result is mapped for this operation
            Any()

        }
        26 -> {
            val data = dataModel as SearchData
            // Only the feed fragment of the search is converted, through toTagFeed.
            val search = data.search
            search.feedData.toTagFeed()
        }
        27 -> {
            val data = dataModel as SessionData
            val session = data.session.sessionData
            AuthResult(
                session.token,
                AuthStrategy.valueOf(session.strategy.rawValue),
                session.user.userData.toSubscription()
            )
        }
        28 -> {
            val data = dataModel as FavouriteBundleData
            // The result is just the isFavourite flag from the favourite bundle payload.
            data.favouriteBundle.isFavourite
        }
        else -> {
            // The else branch handles every type not listed above, including negative values, and
            // treats the data as FavouriteSingleData. Any other data class reaching here throws
            // ClassCastException.
            val data = dataModel as FavouriteSingleData
            data.favouriteSingle.isFavourite
        }
    }
}
