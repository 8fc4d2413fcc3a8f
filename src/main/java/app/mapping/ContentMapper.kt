/*
 * Turns several kinds of domain models into UI models, and the constructor's type code picks the
 * conversion. Codes 0 to 5 take a daily, a quote, a pass-count pair, a banner, a preferences
 * snapshot and a list of past dailies, and any other code takes an auth result and builds plan
 * details. Each call casts domainModel to the type its code expects, so callers must pair the
 * mapper's type with the matching model. The only state is the immutable type and the inherited
 * string resources. sourceLabel and durationLabel help only the plan-details branch.
 */
package app.mapping

import banner.BannerContent
import app.enums.WorkStage as Career
import content.ContentSource
import app.enums.Experience
import app.enums.WorkStage as ForYouViewModel
import app.enums.Gender as GenderOption
import app.feed.items.DailyMomentItem
import app.format.formatPrice
import app.enums.Gender
import app.imageload.quoteToUi
import app.imageload.singleToPlayback
import app.items2.HeaderItem
import app.enums.Experience as MeditationExperience
import app.items3.BannerItem
import profile.LifeStage
import app.mapper.BaseMapper
import app.model.ItemList
import app.signup.AuthResult
import app.signup.IntPair
import app.state.EmptyUiState
import app.ui.model.ContentSection
import app.usecase.personalinfo.PreferencesSnapshot
import app.wrap.StringResources
import com.bumptech.glide.d_2
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCAccessPassDuration
import com.daltetia.android.domain.usecase.common.MCAccessPassSource
import com.daltetia.android.domain.usecase.common.MCDaily
import com.daltetia.android.domain.usecase.common.MCPlan
import com.daltetia.android.domain.usecase.common.MCPlanRenewal
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import com.daltetia.android.domain.usecase.common.MCQuote
import passinfo.PassCardItem
import profile.UserProfile
import subscription.PlanDetails
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The type value is fixed for the mapper's lifetime, so one instance handles only one kind of
 * domain model.
 */
class ContentMapper(
    val type: Int,
    stringResources: StringResources
) : BaseMapper<Any, Any?>(stringResources) {

    /**
     * Returns a fresh empty state each time, with no mapped content.
     */
    override fun emptyState(): EmptyUiState = EmptyUiState()

    /**
     * The result is null when a daily has no moment; otherwise its type depends on the branch
     * taken. A model of the wrong class for the current type fails at its cast.
     */
    override fun map(domainModel: Any): Any? {
        return when (type) {
            // A daily whose moment is null maps to null. Otherwise the moment becomes playback
            // data whose collection id is the moment's own id and whose origin title is the
            // daily-mindfulness string.
            0 -> {
                (domainModel as MCDaily).moment?.let { moment ->
                    singleToPlayback(
                        moment,
                        source = ContentSource.DAILY,
                        metadata = CollectionMetadata(
                            collectionId = moment.id,
                            originTitle = stringResources.getFormattedString(resId = R.string.daily_mindfulness),
                            isFeatured = false
                        ),
                        feedId = null
                    )
                }
            }
            // The quote is converted by quoteToUi with a fixed source argument.
            1 -> (domainModel as MCQuote).quoteToUi(source = "")

            // The pair's second value decides whether passes remain; the card shows total minus
            // second as the sent count. For example, total 5 and second 2 gives the text built
            // from "3", the unused title and description, enabled true, priority 2 and sortOrder
            // 5. When second is 0 or less, the all-used strings are used and the card is disabled.
            2 -> (domainModel as IntPair).let { priorityPair ->
                val shouldEnable = priorityPair.second > 0
                val title = if (shouldEnable) {
                    stringResources.getFormattedString(resId = R.string.guest_pass_title_unused)
                } else {
                    stringResources.getFormattedString(resId = R.string.guest_pass_title_all_used)
                }
                val description = if (shouldEnable) {
                    stringResources.getFormattedString(
                        resId = R.string.guest_pass_desc_unused
                    )
                } else {
                    stringResources.getFormattedString(
                        resId = R.string.guest_pass_desc_all_used
                    )
                }

                PassCardItem(
                    passesCountText = stringResources.getFormattedString(
                        arrayOf((priorityPair.total - priorityPair.second).toString()),
                        resId = R.string.guest_passes_sent_stub
                    ),
                    title = title,
                    description = description,
                    priority = priorityPair.second,
                    enabled = shouldEnable,
                    sortOrder = priorityPair.total
                )
            }
            // The banner's fields are copied one for one; only the image is reduced to its URL.
            3 -> (domainModel as BannerContent).let { banner ->
                BannerItem(
                    id = banner.id,
                    title = banner.title,
                    description = banner.description,
                    pill = banner.pill,
                    image = banner.image.url,
                    ctaText = banner.ctaText,
                    ctaUrl = banner.ctaUrl,
                    dismissText = banner.dismissText
                )
            }
            // Builds a profile from the session's user name and email, then fills each optional
            // field from the stored preferences; any missing preference leaves its field null.
            4 -> (domainModel as PreferencesSnapshot).let {
                val user = it.session.userData
                val profile = UserProfile(
                    firstName = user.firstName,
                    lastName = user.lastName,
                    email = user.email
                )
                val prefs = it.userPreferences
                // Branches are tried in order, so seniorFrom of 56 or more wins over any age
                // bounds. Bounds 46 and 55 give RANGE_46_TO_55. A null maxAge, or one of 25 or
                // less, gives RANGE_UNDER_26. Bounds that match no branch, such as 30 and 40, give
                // null, and null extras also leave preferences null.
                profile.preferences = prefs.extras?.run {
                    when {
                        seniorFrom != null && seniorFrom >= 56 -> LifeStage.RANGE_56_AND_ABOVE
                        minAge == 46 && maxAge == 55 -> LifeStage.RANGE_46_TO_55
                        minAge == 36 && maxAge == 45 -> LifeStage.RANGE_36_TO_45
                        minAge == 26 && maxAge == 35 -> LifeStage.RANGE_26_TO_35
                        maxAge == null || maxAge <= 25 -> LifeStage.RANGE_UNDER_26
                        else -> null
                    }
                }
                // Each gender constant maps to the same-named constant. The when lists every
                // constant, so it needs no else branch.
                profile.subscription = prefs.practiceSettings?.run {
                    when (this) {
                        GenderOption.MALE -> Gender.MALE
                        GenderOption.FEMALE -> Gender.FEMALE
                        GenderOption.NON_BINARY -> Gender.NON_BINARY
                        GenderOption.OTHER -> Gender.OTHER
                    }
                }
                // Each experience level maps to the same-named level, and a null setting leaves
                // billingInfo null.
                profile.billingInfo = prefs.reminderSettings?.run {
                    when (this) {
                        Experience.NEVER -> MeditationExperience.NEVER
                        Experience.TRIED -> MeditationExperience.TRIED
                        Experience.SOMETIMES -> MeditationExperience.SOMETIMES
                        Experience.REGULARLY -> MeditationExperience.REGULARLY
                    }
                }
                profile.notes = prefs.preferredContent
                // Each work stage maps to the same-named stage, and a null schedule leaves
                // sessionInfo null.
                profile.sessionInfo = prefs.schedule?.run {
                    when (this) {
                        ForYouViewModel.FULL_TIME -> Career.FULL_TIME
                        ForYouViewModel.SCHOOL -> Career.SCHOOL
                        ForYouViewModel.UNEMPLOYED -> Career.UNEMPLOYED
                        ForYouViewModel.PART_TIME -> Career.PART_TIME
                        ForYouViewModel.LEADERSHIP -> Career.LEADERSHIP
                        ForYouViewModel.RETIRED -> Career.RETIRED
                        ForYouViewModel.OTHER -> Career.OTHER
                    }
                }
                // History comes from the topic preference, not from the user preferences used
                // above.
                profile.history = it.topicPreference.history
                profile
            }
            // Builds the past-dailies section as a flat list in which section headers sit between
            // daily items, placed by each item's position in the source list.
            5 -> (domainModel as ItemList).let { itemList ->
                val items = CopyOnWriteArrayList<Any>()
                itemList.items.withIndex().forEach { calenderClass ->
                    // A section header starts at each of these positions
                    val title = when (calenderClass.index) {
                        // For example, position 0 gets the today header, and positions 2 to 7 get
                        // none, so they follow the header placed at position 1.
                        0 -> R.string.today
                        1 -> R.string.last_7_days
                        8 -> R.string.last_month
                        38 -> R.string.last_3_months
                        98 -> R.string.last_6_months
                        278 -> R.string.last_year
                        463 -> R.string.older
                        else -> -1
                    }.let {
                        // Positions without a header map to null, so nothing is added before that
                        // item.
                        if (it == -1) return@let null
                        HeaderItem(id = "header", title = stringResources.getFormattedString(resId = it))
                    }
                    title?.let { items.add(it) }
                    // The origin is reset for each item. The metadata below is built with this
                    // default before any moment label replaces it, so originSource always carries
                    // the default title while category may show the label.
                    var origin = stringResources.getFormattedString(resId = R.string.daily_mindfulness)
                    (calenderClass.value as MCDaily).let { item ->
                        val metadata = CollectionMetadata(
                            item.id,
                            origin,
                            0,
                            calenderClass.index,
                            false
                        )
                        // The playback data and the metadata both carry the item's position, so
                        // each entry points back to its place in the list.
                        val playback = item.moment?.let { singleToPlayback(
                            it,
                            source = ContentSource.DAILY,
                            metadata = metadata,
                            feedId = null
                        ) }
                        // An item with no moment adds nothing here, though its header, if any, was
                        // already added; total still counts every source item.
                        item.moment?.let { moment ->
                            origin = moment.label ?: origin
                            items.add(
                                DailyMomentItem(
                                    id = moment.id,
                                    coverImage = moment.mediumCoverImage.url,
                                    title = moment.title,
                                    category = origin,
                                    duration = moment.userData?.lastPlayedPercent?.let { it > 5 } ?: false,
                                    isPremium = item.userData.locked,
                                    playbackData = playback,
                                    isPlaying = moment.userData.isFavourite,
                                    originSource = metadata,
                                    type = stringResources.getFormattedString(resId = R.string.daily_video_plus_meditation)
                                )
                            )
                        }
                    }
                }
                // Total is the raw item count, so it can differ from the number of entries in
                // items, which includes headers and skips moment-less dailies.
                ContentSection(
                    title = stringResources.getFormattedString(resId = R.string.past_dailys),
                    items = items,
                    total = itemList.items.size
                )
            }
            else -> {
                // Any type code other than 0 to 5 expects an auth result and returns plan details.
                domainModel as AuthResult
                val user = domainModel.userData
                // A non-empty subscription list decides the path; only the first subscription is
                // read.
                val isSubscribed = user.subscriptions.isNotEmpty()
                val duration = user.accessPassDuration
                val source = user.accessPassSource
                val expiry = user.accessPassExpiry
                if (isSubscribed) {
                    val subscription = user.subscriptions[0]
                    // A plan that never renews is reported as lifetime. Without a renewal date the
                    // next billing shows "--"; otherwise it shows the result of d_2.i1. The cost
                    // is the plan's current price passed to formatPrice with the plan's currency
                    // code.
                    return PlanDetails(
                        eligibleForPlan = true,
                        isLifetimePlan = (subscription.plan.renewalInterval == MCPlanRenewal.NEVER),
                        planSource = sourceLabel(subscription.plan, source),
                        planDuration = durationLabel(subscription, duration, expiry),
                        nextBilling = (subscription.autoRenewsAt?.let { d_2.i1(it) } ?: "--"),
                        cost = subscription.plan.currentPrice?.toString().formatPrice(
                            currency = subscription.plan.currencyCode, currencySymbol = "$"
                        )
                    )
                }
                // Without a subscription, the user must be opted in and must have an access pass
                // expiry to be eligible.
                if (!user.isEmailOptedIn || expiry == null) return PlanDetails(eligibleForPlan = false)
                // The access-pass path is always marked lifetime. It passes a null plan, so
                // sourceLabel falls back to "--" for sources it does not list, and durationLabel
                // uses only the pass duration and expiry.
                return PlanDetails(
                    eligibleForPlan = true,
                    isLifetimePlan = true,
                    planSource = sourceLabel(null, source),
                    planDuration = durationLabel(null, duration, expiry)
                )
            }
        }
    }

    /**
     * The named pass sources map to their own strings, with ACCESS_PASS and NONE sharing one
     * string. Any other source shows the plan name, or "--" when there is no plan.
     */
    private fun sourceLabel(plan: MCPlan?, source: MCAccessPassSource): String {
        return when (source) {
            MCAccessPassSource.ACCESS_PASS, MCAccessPassSource.NONE -> stringResources.getFormattedString(
                resId = R.string.plan_text_source_access_pass
            )
            MCAccessPassSource.GUEST_PASS -> stringResources.getFormattedString(resId = R.string.plan_text_source_guest_pass)
            MCAccessPassSource.SUPPORT -> stringResources.getFormattedString(resId = R.string.plan_text_source_support)
            MCAccessPassSource.TEAM_ACCESS -> stringResources.getFormattedString(resId = R.string.plan_text_source_team_pass)
            MCAccessPassSource.GROUP_ACCESS -> stringResources.getFormattedString(resId = R.string.plan_text_source_group_pass)
            else -> plan?.name ?: "--"
        }
    }

    /**
     * The first branch applies unless the pass is lifetime or the plan never renews; a null
     * subscription counts as renewing. In that branch an UNKNOWN duration shows the subscription's
     * expiry, and any other duration shows the given date, each as the result of d_2.i1 or "--"
     * when null. For example, a LIFETIME pass shows the forever string whatever the dates are.
     */
    private fun durationLabel(
        subscription: MCPlanSubscription?,
        duration: MCAccessPassDuration,
        date: Date?
    ): String {
        return when {
            duration != MCAccessPassDuration.LIFETIME && subscription?.plan?.renewalInterval != MCPlanRenewal.NEVER -> {
                // With no subscription, an unknown duration has no date to show.
                if (duration == MCAccessPassDuration.UNKNOWN) {
                    if (subscription == null) {
                        "--"
                    } else {
                        subscription.expiresAt?.let { d_2.i1(it) } ?: "--"
                    }
                } else {
                    // A null date makes this null, and the elvis below turns it into "--".
                    date?.let { d_2.i1(it) }
                } ?: "--"
            }
            else -> stringResources.getFormattedString(resId = R.string.plan_text_duration_forever)
        }
    }

}
