/*
 * Turns domain models into UI models for one of six modes, fixed by which constructor overload is
 * called and the payload that overload takes. map switches on the mode and casts both its argument
 * and the stored payload to the types that mode expects. TOPICS and SUBSCRIPTION_PLANS go through
 * mapList, which is public and can also be called with a list directly. Both plan modes make the
 * same pass over each product's billing phases to get a base price, an intro price and a trial
 * flag. UPGRADE also adds trial lengths, a rebuilt pre-discount price, tier titles and discount
 * fields, and gathers them into one TieredPricingState. The mapper keeps no state beyond its
 * constructor arguments, so map can be called again on new input.
 */
package app.mapper2

import app.barcode.BarcodeUtils
import app.chapters.ChapterPositions
import content.ContentSource
import app.feed.items.WelcomeNoDailyItem
import app.following.FollowingTopics
import app.format.AnalyticsHelper
import app.home2.HomeData
import app.imageload.singleToPlayback
import app.items2.BillingProductItem
import app.items2.CollectionRequest
import app.items2.UIOBTopicItem
import app.items2.UITieredPricingItem
import logging.Logger2 as Logger
import app.mapper.BaseMapper
import app.pricing.TieredPricingState
import app.state.EmptyUiState
import app.text.TextBuilders
import calvevik.TopicsAndFollowingTags
import app.upgrade.UpgradeState
import app.util.AppUtils
import app.wrap.StringResources
import com.bumptech.glide.d_2
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCPlan
import com.daltetia.android.domain.usecase.common.MCPlanRenewal
import com.daltetia.android.domain.usecase.common.MCPlanType
import com.daltetia.android.domain.usecase.common.MCSingle
import com.daltetia.android.domain.usecase.common.MCTopic
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import com.daltetia.android.domain.usecase.common.isPlanToBeShownToUser
import kotlin.math.roundToLong
import oa.k_2

/**
 * Tag used for every log line written from the plan and following branches.
 */
private const val TAG = "ModelMapper"

/**
 * The primary constructor is private, so the public overloads below decide the mode from the
 * static type of the payload, and the payload's declared type matches what map later casts it to.
 */
class ModelMapper private constructor(private val mode: Mode, resources: StringResources, private val payload: Any?) : BaseMapper<Any, Any>(resources) {
    /**
     * Chooses the mapping that map and mapList perform; it is set once, at construction.
     */
    enum class Mode {
        SUBSCRIPTION_PLANS,
        TOPICS,
        COLLECTIONS,
        DAILY,
        UPGRADE,
        FOLLOWING
    }

    /**
     * Product details that mapList matches against each plan's googleAlias through their c member.
     */
    constructor(resources: StringResources, payload: List<k_2>?): this(Mode.SUBSCRIPTION_PLANS, resources, payload)
    constructor(resources: StringResources, payload: CollectionRequest?): this(Mode.COLLECTIONS, resources, payload)
    constructor(resources: StringResources, payload: UpgradeState?): this(Mode.UPGRADE, resources, payload)
    constructor(resources: StringResources, payload: MCTopic?): this(Mode.TOPICS, resources, payload)
    /**
     * The string is used only as the format argument of the fallback greeting in DAILY mode.
     */
    constructor(resources: StringResources, payload: String?): this(Mode.DAILY, resources, payload)
    /**
     * FOLLOWING mode's only use of the payload is to log the tags left over after matching topics.
     */
    constructor(resources: StringResources, payload: Logger): this(Mode.FOLLOWING, resources, payload)
    /**
     * TOPICS mode with no selected topic.
     */
    constructor(resources: StringResources): this(Mode.TOPICS, resources, null)


    /**
     * Every mode returns a new default EmptyUiState; the exhaustive when means a new Mode must add
     * a branch here.
     */
    override fun emptyState(): EmptyUiState = when (mode) {
        Mode.SUBSCRIPTION_PLANS -> EmptyUiState()
        Mode.TOPICS -> EmptyUiState()
        Mode.COLLECTIONS -> EmptyUiState()
        Mode.DAILY -> EmptyUiState()
        Mode.UPGRADE -> EmptyUiState()
        Mode.FOLLOWING -> EmptyUiState()
    }

    /**
     * A domainModel of the wrong type for the mode throws ClassCastException; the casts to typed
     * lists are unchecked, so a wrong element type only fails when that element is read.
     */
    override fun map(domainModel: Any): Any = when (mode) {
        Mode.SUBSCRIPTION_PLANS -> {
            // mapList reads the same mode to decide whether the elements are plans or topics.
            mapList(domainModel as List<*>)
        }
        Mode.TOPICS -> {
            mapList(domainModel as List<*>)
        }
        Mode.COLLECTIONS -> {
            // A null request falls back to a default CollectionMetadata.
            val single = domainModel as MCSingle
            val collectionRequest = payload as CollectionRequest?
            singleToPlayback(single, ContentSource.SINGLE, collectionRequest?.metadata ?: CollectionMetadata(), null)
        }
        Mode.DAILY -> {
            val homeData = domainModel as HomeData
            val homeConfig = homeData.homeConfig
            // A configured greeting wins; otherwise the payload name is formatted into
            // good_morning_stub, and an empty argument is used when no name was given.
            val greeting = homeConfig.greeting ?: stringResources.getFormattedString(arrayOf((payload as String?) ?: ""), R.string.good_morning_stub)
            // A configured title wins over the for_you string.
            val title = homeConfig.title ?: stringResources.getFormattedString(emptyArray(), R.string.for_you)
            val url = homeData.dailyImage.url
            WelcomeNoDailyItem(title, greeting, url, 1)
        }
        // Builds one TieredPricingState from a title and subtitle chosen from the upgrade state,
        // one item per plan that passes isPlanToBeShownToUser, shared discount fields, and a flag
        // that says whether trials are uniform.
        Mode.UPGRADE -> {
            val plans = domainModel as List<MCPlan>
            val upgradeState = payload as UpgradeState?
            val requestedUpgradeTo = upgradeState?.requestedUpgradeTo
            val title: String
            val subtitle: String?
            when {
                requestedUpgradeTo == MCUpgradeTo.PLUS -> {
                    // Comparing with true means a null state or a null flag gives the subscription
                    // title, not the upgrade title.
                    title = if (upgradeState?.isUpgrade == true) {
                        stringResources.getFormattedString(emptyArray(), R.string.upgrade_to_plus)
                    } else {
                        stringResources.getFormattedString(emptyArray(), R.string.tiered_plus_subscription_title)
                    }
                    subtitle = stringResources.getFormattedString(emptyArray(), R.string.tiered_plus_subscription_desc)
                }

                upgradeState?.upgradeTo == MCUpgradeTo.BASICS -> {
                    title = stringResources.getFormattedString(emptyArray(), R.string.start_with_basics_title)
                    subtitle = stringResources.getFormattedString(emptyArray(), R.string.start_with_basics_desc)
                }

                upgradeState?.upgradeTo == MCUpgradeTo.PLUS -> {
                    title = if (upgradeState.isUpgrade == true) {
                        stringResources.getFormattedString(emptyArray(), R.string.upgrade_to_plus)
                    } else {
                        stringResources.getFormattedString(emptyArray(), R.string.tiered_plus_subscription_title)
                    }
                    subtitle = stringResources.getFormattedString(emptyArray(), R.string.tiered_plus_subscription_desc)
                }

                else -> {
                    // Only this fallback has no subtitle. Example: upgradeTo BASICS_OR_PLUS with
                    // requestedUpgradeTo BASICS gives tiered_plus_subscription_title, and every
                    // other combination, including a null state, gives tiered_subscription_title.
                    subtitle = null
                    title = if (upgradeState?.upgradeTo == MCUpgradeTo.BASICS_OR_PLUS && requestedUpgradeTo == MCUpgradeTo.BASICS) {
                        stringResources.getFormattedString(emptyArray(), R.string.tiered_plus_subscription_title)
                    } else {
                        stringResources.getFormattedString(emptyArray(), R.string.tiered_subscription_title)
                    }
                }
            }
            val items = ArrayList<UITieredPricingItem>()
            // counts the free trial phases of all shown plans
            var trialCount = 0
            // These discount fields belong to the whole state, not to a single item.
            var discountTimeLeft: String? = null
            var discountLabel: String? = null
            var endsIn: Long? = null
            // Plans are filtered by the state's tier and plan type, which default to
            // BASICS_OR_PLUS and UNKNOWN when the state is null.
            plans.forEach { plan: MCPlan ->
                val tier: MCUpgradeTo = upgradeState?.upgradeTo ?: MCUpgradeTo.BASICS_OR_PLUS
                val planType: MCPlanType = upgradeState?.planType ?: MCPlanType.UNKNOWN
                if (plan.isPlanToBeShownToUser(tier, planType)) {
                    // Each shown plan that has a discount overwrites all three fields until both
                    // the label and the time left are non-blank. In practice the first plan with a
                    // labelled, dated discount sets them; a discount without redeemBy leaves the
                    // time left null, so a later plan can replace it.
                    if (discountLabel.isNullOrBlank() || discountTimeLeft.isNullOrBlank()) {
                        plan.discount?.let { discount ->
                            discountTimeLeft = discount.redeemBy?.let { redeemBy ->
                                d_2.e1(redeemBy.time - System.currentTimeMillis(), stringResources, null, 2)
                            }
                            discountLabel = discount.label
                            // Milliseconds from mapping time until redeemBy; the value is negative
                            // once that moment has passed.
                            endsIn = discount.redeemBy?.let { redeemBy -> redeemBy.time - System.currentTimeMillis() }
                        }
                    }
                    // The item is added even when no product details match the plan, in which case
                    // it keeps its defaults.
                    val item = UITieredPricingItem()
                    val productDetailsList = upgradeState?.productDetails.orEmpty()
                    // Every product whose c equals the plan's googleAlias rewrites the item's
                    // fields, so with duplicate matches the last one wins.
                    productDetailsList.forEach { productDetails ->
                        if (plan.googleAlias == productDetails.c) {
                            val googleDiscountCode = plan.googleDiscountCode
                            // Uses the offer whose a equals the plan's googleDiscountCode, and
                            // otherwise ChapterPositions.defaultOffer. A null result from both
                            // leaves the phase list empty, so no price and no trial are set.
                            val offer = productDetails.i?.firstOrNull { googleDiscountCode == it.a } ?: ChapterPositions.defaultOffer(productDetails)
                            val phases = offer?.c?.a.orEmpty()
                            var introPrice = ""
                            var priceValue = 0L
                            var isTrialAvailable = false
                            var introductoryPeriodDays = 0
                            var currencyCode = ""
                            var basePrice = ""
                            // Each phase goes into one of three groups by recurrence mode and
                            // price. A later phase in the same group overwrites an earlier one, so
                            // the last recurring phase sets the base price.
                            phases.forEach { phase ->
                                AppUtils.logger?.log(TAG, "phase: $phase; isTrialAvailable: $isTrialAvailable")
                                val recurrenceMode = phase.e
                                val priceMicros = phase.b
                                val formattedPrice = phase.a
                                // Any recurrence mode other than 2 or 3 is taken as the recurring
                                // base price, together with its currency and micros.
                                if (recurrenceMode != 2 && recurrenceMode != 3) {
                                    currencyCode = phase.c
                                    priceValue = priceMicros
                                    basePrice = formattedPrice
                                } else if (priceMicros > 0L) {
                                    introPrice = formattedPrice
                                } else {
                                    // The count goes up once per free phase, not once per plan, so
                                    // a plan with two free phases adds two.
                                    trialCount++
                                    val billingPeriod = phase.d
                                    // The period is an ISO 8601 duration. Upper-casing accepts
                                    // lower-case input, and any period not listed, such as P3M or
                                    // P2M, gives 0 days.
                                    introductoryPeriodDays = when (billingPeriod.uppercase()) {
                                        "P1W" -> {
                                            7 // Weekly
                                        }

                                        "P2W" -> {
                                            14 // Every 2 weeks
                                        }

                                        "P3W" -> {
                                            21 // Every 3 weeks
                                        }

                                        "P1M" -> {
                                            30 // Monthly
                                        }

                                        "P1Y" -> {
                                            365 // Yearly
                                        }

                                        else -> {0}
                                    }
                                    AppUtils.logger?.log(TAG, "getBillingPeriodInDays - period: $billingPeriod; days: $introductoryPeriodDays")
                                    isTrialAvailable = true
                                }
                            }
                            val trialTitle: String
                            val trialDescription: String
                            // The trial title is formatted with the day count; for example, P2W
                            // puts "14" into the string.
                            if (isTrialAvailable) {
                                trialTitle = stringResources.getFormattedString(
                                    arrayOf(
                                        introductoryPeriodDays.toString()
                                    ),
                                    R.string.tiered_subscription_trial_title
                                )
                                trialDescription = stringResources.getFormattedString(
                                    emptyArray(),
                                    R.string.tiered_subscription_trial_desc
                                )
                            } else {
                                trialTitle = ""
                                trialDescription = ""
                            }
                            // get price before discount
                            if (introPrice.isEmpty()) {
                                // This runs only when there is no intro price. The recurring price
                                // is treated as already discounted, and percentOff percent of it
                                // is added back and rounded to whole micros. Without a discount
                                // the result is 0, which skips the block below.
                                val priceValueAfterDiscount = plan.discount?.let { discount ->
                                    val price = priceValue.toFloat()
                                    (discount.percentOff / 100 * price + price).roundToLong()
                                } ?: 0L
                                // The block is also skipped when adding the discount changes
                                // nothing, for example when percentOff is zero.
                                if (priceValueAfterDiscount > 0L && priceValueAfterDiscount != priceValue) {
                                    // Builds a display string for the full price: the currency
                                    // symbol looked up from the first character of the formatted
                                    // base price, followed by the micros divided by a million and
                                    // rounded to two places. For example, 12,990,000 micros gives
                                    // 12.99 after the symbol.
                                    val fullPrice = TextBuilders.builderOf(
                                        AnalyticsHelper.currencySymbol(basePrice.firstOrNull())
                                    ).append(BarcodeUtils.roundTo(2, (priceValueAfterDiscount / 1E6f).toDouble()).toFloat())
                                        .toString()
                                    // After the swap, the store's discounted price shows as the
                                    // intro price and the rebuilt full price shows as the base
                                    // price. This is the same shape as a product with a real paid
                                    // intro phase.
                                    priceValue = priceValueAfterDiscount
                                    introPrice = basePrice
                                    basePrice = fullPrice
                                }
                            }

                            val buttonTextRes = if (isTrialAvailable) R.string.start_free_trail_button else R.string.text_continue
                            item.id = plan.id
                            // The description is a fixed string here, not one taken from the
                            // product details.
                            item.description = stringResources.getFormattedString(emptyArray(), R.string.twelve_months_access)

                            item.introPrice = introPrice
                            item.basePrice = basePrice
                            item.priceValue = priceValue
                            item.basePriceCurrencyCode = currencyCode
                            item.isTrialAvailable = isTrialAvailable

                            if (plan.renewalInterval != MCPlanRenewal.MONTH) plan.renewalInterval ==
                                MCPlanRenewal.YEAR
                            item.productDetails = productDetails
                            // Removes one trailing " (…)" suffix from the product title, so "Plus
                            // Yearly (Example)" becomes "Plus Yearly". The atomic group keeps the
                            // lazy match from growing, so a suffix with ")" inside it is left in
                            // place.
                            item.title = Regex("(?> \\(.+?\\))$").replace(productDetails.e, "")
                            item.plan = plan
                            if (plan.renewalInterval == MCPlanRenewal.YEAR) {
                                stringResources.getFormattedString(arrayOf("%"), R.string.save_45_off_monthly)
                            }

                            item.planTypeLabel = stringResources.getFormattedString(
                                emptyArray(),
                                if (plan.planType == MCPlanType.PLUS) R.string.plus else R.string.basics
                            )
                            // PLUS plans are preselected; the single-item rule after the loop can
                            // select one more.
                            item.isSelected = plan.planType == MCPlanType.PLUS
                            // This changes only the local basePrice, after it has been stored on
                            // the item. The weekly figure is then based on the intro or discounted
                            // price when there is one.
                            if (introPrice.isNotBlank()) {
                                basePrice = introPrice
                            }
                            item.weeklyPrice = stringResources.getFormattedString(
                                arrayOf(AppUtils.weeklyPrice(basePrice)),
                                R.string.weekly_price_stub
                            )
                            item.trialTitle = trialTitle
                            item.trialDescription = trialDescription
                            item.buttonText = stringResources.getFormattedString(emptyArray(), buttonTextRes)
                        }
                    }
                    items.add(item)
                }
            }
            // A lone item is always selected, whatever its plan type.
            if (items.size == 1) {
                items.getOrNull(0)?.isSelected = true
            }
            // True when no shown plan has a free phase, or when the free-phase count equals the
            // item count. For example, 3 items with 0 or 3 trials gives true, and with 1 gives
            // false. Because phases are counted, 2 items where one plan has two free phases also
            // gives true.
            val regularPricingOnly = trialCount == 0 || trialCount == items.size
            val tieredPricingState = TieredPricingState()
            tieredPricingState.title = title
            tieredPricingState.subtitle = subtitle
            tieredPricingState.discountLabel = discountLabel
            tieredPricingState.discountTimeLeft = discountTimeLeft
            tieredPricingState.tieredPricingItems = items
            tieredPricingState.discountEndsIn = endsIn
            tieredPricingState.regularPricingOnly = regularPricingOnly
            tieredPricingState
        }
        // Splits the followed tags into tags that match a topic id and the remaining tags.
        Mode.FOLLOWING -> {
            val topicsAndFollowingTags = domainModel as TopicsAndFollowingTags
            val nonTopicFollowingTags = topicsAndFollowingTags.followingTags.toMutableList()
            val topics = topicsAndFollowingTags.topics.mapIndexed { i, it ->
                val result = nonTopicFollowingTags.remove(it.id)
                UIOBTopicItem(
                    it.id,
                    it.title,
                    it.color,
                    it.subTitle,
                    it.halfWidthCardImage.url,
                    result,
                    it.inlineTitle,
                    it.deepLink,
                    CollectionMetadata("", "", 0, i)
                )
            }
            (payload as Logger).log(TAG, "nonTopicFollowingTags: $nonTopicFollowingTags")
            // The remainder keeps the original order of the followed tags, minus one copy for each
            // matched topic.
            FollowingTopics(topics, nonTopicFollowingTags)

        }
    }


    /**
     * Maps element by element, keeping order and size. SUBSCRIPTION_PLANS yields
     * BillingProductItem, and every other mode treats the elements as MCTopic.
     */
    fun mapList(domainModel: List<*>): ArrayList<Any> = when (mode) {
        Mode.SUBSCRIPTION_PLANS -> {
            (domainModel as List<MCPlan>).mapTo(ArrayList<Any>(domainModel.size)) { plan: MCPlan ->
                val item = BillingProductItem("", "", "", "", 0L, "", "", "", null, null, false)
                // The product list is read for each plan; a null payload gives no matches, so
                // every item keeps its blank defaults.
                val list: List<k_2> = this.payload as List<k_2>? ?: emptyList()

                for (productDetails in list) {
                    if (plan.googleAlias == productDetails.c) {

                        // UNKNOWN maps to -1, meaning there is no stub resource.
                        val priceStub = when (plan.renewalInterval) {
                            MCPlanRenewal.MONTH -> R.string.per_month_stub
                            MCPlanRenewal.YEAR -> R.string.per_year_stub
                            MCPlanRenewal.NEVER -> R.string.pay_once_stub
                            MCPlanRenewal.UNKNOWN -> -1
                        }
                        val offers = productDetails.i
                        // Takes the first offer with the fewest phases. A null offers list gives a
                        // null size and offer, which leaves no phases.
                        val size = offers?.minOf { it.c.a.size }
                        val offer =
                            offers?.firstOrNull {
                                size != null && it.c.a.size == size
                            }

                        val phases = offer?.c?.a.orEmpty()
                        var basePrice = ""
                        var introPrice = ""
                        var currencyCode = ""
                        var priceValue = 0L
                        var isTrialAvailable = false
                        // The same three-way split as in UPGRADE, except that a free phase only
                        // sets the trial flag and its length is not recorded.
                        for (phase in phases) {
                            val recurrenceMode = phase.e
                            val priceMicros = phase.b
                            val formattedPrice = phase.a
                            if (recurrenceMode != 2 && recurrenceMode != 3) {
                                currencyCode = phase.c
                                basePrice = formattedPrice
                                priceValue = priceMicros
                            } else if (priceMicros > 0L) {
                                introPrice = formattedPrice
                            } else {
                                isTrialAvailable = true
                            }
                        }

                        val pricePerPeriod = if (priceStub != -1) stringResources.getFormattedString(arrayOf(basePrice), priceStub) else basePrice

                        item.id = plan.id
                        // Unlike UPGRADE, the description comes from the product details.
                        item.description = productDetails.f
                        item.introPrice = introPrice
                        item.basePrice = basePrice
                        item.priceValue = priceValue
                        item.basePriceCurrencyCode = currencyCode
                        item.isTrialAvailable = isTrialAvailable

                        if (plan.renewalInterval != MCPlanRenewal.MONTH) plan.renewalInterval ==
                            MCPlanRenewal.YEAR
                        item.productDetails = productDetails
                        item.title = Regex("(?> \\(.+?\\))$").replace(productDetails.e, "")
                        item.plan = plan
                        if (plan.renewalInterval == MCPlanRenewal.YEAR) {
                            stringResources.getFormattedString(arrayOf("%"), R.string.save_45_off_monthly)
                        }
                    }
                }
                item
            }
        }
        else -> {
            // The element index is stored as the position in CollectionMetadata, and a topic is
            // marked selected when its id equals the payload topic's id.
            domainModel.mapIndexedTo(ArrayList<Any>(domainModel.size)) { i, element ->
                val topic = element as MCTopic
                val selectedTopic = payload as MCTopic?
                UIOBTopicItem(
                    topic.id,
                    topic.title,
                    topic.color,
                    topic.subTitle,
                    topic.halfWidthCardImage.url,
                    selectedTopic?.id == topic.id,
                    topic.inlineTitle,
                    topic.deepLink,
                    CollectionMetadata("", "", 0, i)
                )
            }
        }
    }
}
