/*
 * One collector class serves five behaviours, chosen by kind, and first, second and third hold the
 * values each behaviour captured; every emit casts them back to the types that kind expects. Kind
 * 0 stores a Boolean decided by a listener into a mutable state. Kind 1 turns a response event
 * into a built response, or throws. Kind 2 logs an auth result and either continues the pending
 * destination or opens the buy-subscription screen. Kind 3 passes on only values whose extracted
 * key differs from the last one. Any other kind hands the value to wy.f0_2.a1 together with a
 * coroutine context.
 */
package app.render

import app.session.ReferringPageInfo
import app.signup.AuthResult
import com.daltetia.android.R
import logging.Logger2
import app.home.MainViewModel
import app.enums.CollectionTypeMapper
import navigation.BuySubscriptionStep
import app.deeplink.Destination
import app.account.PageContent
import subscription.ChallengeProgram
import app.parcel.CourseProgram
import app.parcel.DailyProgram
import app.parcel.MCAppAnalytics
import app.parcel.NormalProgram
import app.parcel.OnboardingProgram
import app.parcel.SleepProgram
import app.parcel.SleepShuffleProgram
import app.parcel.TieredProgram
import subscription.TripfitProgram
import ui.FragmentUtils
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class BuySubscriptionCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : zy.k_2<Any?> {

    /**
     * Builds a kind 4 collector: first is the context, second is derived from it by bz.b0_2.b, and
     * third wraps the downstream collector in az.j0_2, so emit takes the else branch.
     */
    constructor(downstream: zy.k_2<Any?>, context: CoroutineContext) : this(
        context,
        bz.b0_2.b(context),
        az.j0_2(downstream, null),
        4
    )

    /**
     * The casts in each branch assume the constructor arguments matched kind; a mismatch fails
     * with ClassCastException on the first emit, not at construction.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                var captureMutVal = first as u0.s1_2<Boolean>
                var isPostExit = value as Boolean
                // The stored result stays false whenever the incoming flag is false, so the
                // listener is consulted only for true values.
                var result: Boolean = false
                if (isPostExit) {
                    var listener = (third as u0.n3_2<Function2<Any?, Any?, Any?>>).value
                    var transitionState = second as x.t1_2<*>
                    // The listener receives the transition's b() and c.value, and its result must
                    // be a Boolean or the cast throws.
                    result = listener.invoke(transitionState.b(), transitionState.c.value) as Boolean
                }
                (captureMutVal as u0.t1_2<Boolean>).value = result
            }
            1 -> {
                var baseCollector = first as zy.k_2<Any?>
                var event = value as gb.d_2
                // Only gb.j_2 carries data onward; gb.i_2 and gb.g_2 become za.c_2 failures naming
                // the request, and the remaining event types are treated as impossible here.
                var responseData = when (event) {
                    is gb.j_2 -> event.b
                    is gb.i_2 -> {
                        throw za.c_2(((second as v8.h0_2<*>).b as sa.a0_2<*>).name(), event.b, 1)
                    }
                    is gb.g_2 -> {
                        throw za.c_2("Network error while executing " + ((second as v8.h0_2<*>).b as sa.a0_2<*>).name(), event.a, 0)
                    }
                    is gb.b_2, is gb.h_2, is gb.e_2 -> {
                        throw IllegalStateException("Unexpected event $event")
                    }
                }
                var adaptersKey = sa.n_2.d
                // The adapters entry must already be in the request's extras; if it is absent, the
                // !! throws NullPointerException before any response is built.
                var _extras = ((second as v8.h0_2<*>).d as sa.v_2).a(adaptersKey)!!
                var currentAdapters = _extras as sa.n_2
                // Paged data is recognised only by a "hasNext" key: such data is run through the
                // source's b and its adapters are merged with source.d, while any other data
                // passes through with the existing adapters.
                val (finalData, resultAdapters) = if (responseData.keys.contains("hasNext")) {
                    var source = third as bb.d_2
                    var parsedData = source.b(responseData)
                    Pair(parsedData, k00.b_2.d1(currentAdapters, source.d))
                } else {
                    Pair(responseData, currentAdapters)
                }
                var request = (second as v8.h0_2<*>).b as sa.a0_2<*>
                // The response is built from the chosen adapters, the request and the data wrapped
                // with tv.m0_2.d, then stamped with the request's UUID from second.c before the
                // final build.
                var responseBuilder = cd.a_2.A(resultAdapters, request, wa.f_2(tv.m0_2.d, finalData)).a()
                var query = (second as v8.h0_2<*>).c as UUID
                responseBuilder.b = query
                var response = responseBuilder.a()
                var source2 = third as bb.d_2
                // Because e is set true here and nothing in this class clears it, the source's a
                // and c collections are reset only on the first successful emit, not on later
                // pages.
                if (!source2.e) {
                    source2.a.clear()
                    source2.c.clear()
                    source2.e = true
                    source2.f = false
                }
                baseCollector.emit(response)
            }
            2 -> {
                // A null session is only logged; nothing is opened and the job call below is
                // skipped, so collection continues.
                var session = value as AuthResult?
                var holder = first as MainViewModel
                var logger = holder.logger
                var captureVal = holder.TAG
                var captureConfirm = "DestinationStep.BuySubscription   - session: " + session
                (logger as Logger2).log(captureVal, captureConfirm)
                if (session != null) {
                    var typedSession = second as Destination
                    var scope = third as wy.d0_2
                    var branch = typedSession as BuySubscriptionStep
                    var sessionId = branch.upgradeTo
                    // When the session already has access to upgradeTo, the stored destination is
                    // processed directly and no purchase screen is shown.
                    if (holder.sessionUseCase.hasAccess(sessionId)) {
                        holder.processDestinationRequest()
                    } else {
                        // Without an explicit referring page, the current page id from analytics
                        // is used as the referrer.
                        var parentRef = branch.referringPage
                            ?: ReferringPageInfo((holder.analytics as MCAppAnalytics).currentPageId)
                        var resources = holder.stringResources
                        var displayPage = branch.version
                        // Each program type maps to page content. Sleep and sleep-shuffle are
                        // built inline with the same bullet strings and image, differing only in
                        // title and subtitle. TieredProgram reuses the normal content.
                        var content = when (displayPage) {
                            NormalProgram -> {
                                CollectionTypeMapper.normalContent(resources)
                            }
                            SleepProgram -> {
                                PageContent(resources.getFormattedString(arrayOf<String>(), R.string.buy_subscription_title_sleep), resources.getFormattedString(arrayOf<String>(), R.string.buy_subscription_sub_title_sleep), resources.getFormattedString(arrayOf<String>(), R.string.ob_subscription_two_point_1), resources.getFormattedString(arrayOf<String>(), R.string.ob_subscription_two_point_2), resources.getFormattedString(arrayOf<String>(), R.string.ob_subscription_two_point_3), resources.getFormattedString(arrayOf<String>(), R.string.ob_subscription_two_point_4), resources.getFormattedString(arrayOf<String>(), R.string.ob_subscription_two_point_5), 2131231443, "com.daltetia.subscription.image.mountain_stars", SleepProgram, 2176)
                            }
                            SleepShuffleProgram -> {
                                PageContent(resources.getFormattedString(arrayOf<String>(), R.string.buy_subscription_title_sleep_shuffle), resources.getFormattedString(arrayOf<String>(), R.string.buy_subscription_sub_title_sleep_shuffle), resources.getFormattedString(arrayOf<String>(), R.string.ob_subscription_two_point_1), resources.getFormattedString(arrayOf<String>(), R.string.ob_subscription_two_point_2), resources.getFormattedString(arrayOf<String>(), R.string.ob_subscription_two_point_3), resources.getFormattedString(arrayOf<String>(), R.string.ob_subscription_two_point_4), resources.getFormattedString(arrayOf<String>(), R.string.ob_subscription_two_point_5), 2131231443, "com.daltetia.subscription.image.mountain_stars", SleepShuffleProgram, 2176)
                            }
                            CourseProgram -> {
                                CollectionTypeMapper.courseContent(resources)
                            }
                            ChallengeProgram -> {
                                CollectionTypeMapper.challengeContent(resources)
                            }
                            OnboardingProgram -> {
                                CollectionTypeMapper.onboardingContent(resources)
                            }
                            DailyProgram -> {
                                CollectionTypeMapper.dailyContent(resources)
                            }
                            TripfitProgram -> {
                                CollectionTypeMapper.tripfitContent(resources)
                            }
                            TieredProgram -> {
                                CollectionTypeMapper.normalContent(resources)
                            }
                        }
                        // The screen opens with the step's upgradeTo, so the access check and the
                        // purchase target use the same value.
                        FragmentUtils.openBuySubscription(holder, null, parentRef, content, false, branch.upgradeTo, 8)
                    }
                    // This runs after either branch once a session arrived: the value from the
                    // scope's context gets c(null), which applies once per non-null session.
                    var job = wy.f0_2.g0(scope.coroutineContext)
                    job.c(null)
                }
            }
            3 -> {
                // config.e extracts the comparison key from each value, and config.i decides
                // whether two keys count as equal.
                val config = first as zy.i_2<Any?>
                val extractedKey = config.e.invoke(value)
                val cachedRef = second as Ref.ObjectRef<Any?>
                val existingKey = cachedRef.element
                // az.c_2.b marks that no key has been seen yet, so the first value always passes.
                // For keys 1, 1, 2, the first and third values are emitted and the second returns
                // early.
                if (existingKey !== az.c_2.b && (config.i.invoke(existingKey, extractedKey) as Boolean)) return
                // The key is recorded before the downstream emit, so a value whose emit fails
                // still counts as the last one seen.
                cachedRef.element = extractedKey
                (third as zy.k_2<Any?>).emit(value)
            }
            else -> {
                // The else branch covers kind 4 from the secondary constructor and any other
                // unlisted kind; the value is passed with the stored context, the derived second
                // value and the wrapped downstream.
                wy.f0_2.a1(
                    first as CoroutineContext,
                    value,
                    second,
                    third as suspend (Any?) -> Any?
                )
            }
        }
    }
}
