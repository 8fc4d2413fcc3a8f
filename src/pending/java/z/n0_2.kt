/*
 * Bundles many small callbacks into one two-argument function object whose integer d picks the
 * behaviour, while e and i hold the values each case captured and casts back to its own types.
 * invoke is the entry point: d 1, 3 and 5 to 12 go to the composable invoke(composer, flags), d 2
 * and 4 go to the measure method c, and d 14 and 15 go to the billing handler a, while the other
 * cases run inline. Case 16 maps fetched billing products to a PlansUiModel for PlansViewModel and
 * then clears the screen's loading state. d, e and i are fixed at construction, so if d is paired
 * with the wrong captured types, the failure shows up only at a cast inside the branch.
 */
package z

import applogging.AppLogger
import billing.MCBillingResult
import cache.SubscriptionCache
import com.daltetia.android.domain.usecase.common.MCPlanRenewal
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import com.daltetia.android.domain.usecase.common.MCPlanType
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import params.PlansParams
import plans.PlansScreen
import plans.PlansViewModel
import plansui.PlansUiModel
import products.BillingProducts
import progress.ProgressView
import purchase.PurchaseHandler
import restore.RestorePurchasesViewModel
import app.coroutines2.o4_2

/**
 * Every method reads d to choose its branch, and e and i stay untyped so one class can serve all
 * cases.
 */
class n0_2(
    @JvmField val d: Int,
    @JvmField val e: Any?,
    @JvmField val i: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Reached from invoke with d 14 or 15. For 14, the result and subscription go to the
     * PurchaseHandler in e along with the renewal in i, with null as the second argument.
     * Otherwise e is a RestorePurchasesViewModel: it logs completion, clears loading and then runs
     * the callback in i.
     */
    fun a(result: MCBillingResult, subscription: MCPlanSubscription?) {
        when (d) {
            14 -> {
                val handler = e as PurchaseHandler
                handler.onResult(result, null, i as MCPlanRenewal?, subscription)
            }
            else -> {
                val viewModel = e as RestorePurchasesViewModel
                val logger = viewModel.logger
                val tag = viewModel.tag
                (logger as AppLogger).info(tag, "restore purchases completed.")
                // Loading is cleared before the callback in i runs, so the callback already sees
                // the view model as not loading.
                viewModel.setLoading(false, null)
                (i as () -> Any?).invoke()
            }
        }
    }

    /**
     * Measure callback for d 2 and 4, receiving the scope and the packed constraints. Any d other
     * than 2 builds an item scope from the state in e, re-wraps the constraints in v2.a_2 and
     * returns whatever the function in i produces.
     */
    fun c(scope: z1.k1_2, constraints: Long): z1.l0_2 {
        when (d) {
            2 -> {
                val boxScope = c0.z_2(scope, constraints)
                // With d 1, the wrapper's composable body calls i's content with boxScope as its
                // first argument, so the content sees the scope built from these constraints.
                val content = n0_2(1, i as fw.l_2?, boxScope)
                val measurables = scope.m(Unit, c1.b_2(-1945019079, content, true))
                // The measure policy in e receives the measurables together with the original
                // constraints.
                return (e as z1.k0_2).e(scope, measurables, constraints)
            }
            else -> {
                val itemScope = e0.e0_2(e as e0.x_2, scope)
                return (i as (Any?, Any?) -> Any?).invoke(itemScope, v2.a_2(constraints)) as z1.l0_2
            }
        }
    }

    /**
     * The argument types depend on d, as each branch's casts show. Every branch returns Unit
     * except 2 and 4, which return c's result, and the fallthrough, which returns a Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (d) {
            0 -> {
                // Case 0 reads the offset from p2 first, lets the object in e record the change
                // through x1.e_2.a, calls the change's a(), and finally stores the offset into
                // field d of i.
                val change = p1 as w1.u_2
                val offset = (p2 as l1.c_2).a
                x1.e_2.a(e as x1.d_2, change)
                change.a()
                (i as kotlin.jvm.internal.f0_2).d = offset
                return Unit
            }
            1, 3, 5, 6, 7, 8, 9, 10, 11, 12 -> {
                // The Int arrives boxed as a Number, so it is unboxed before the composable
                // overload is called.
                invoke(p1 as u0.n_2, (p2 as Number).toInt())
                return Unit
            }
            2, 4 -> return c(p1 as z1.k1_2, (p2 as v2.a_2).a)
            13 -> {
                val prependHint = p1 as t7.k0_2
                val appendHint = p2 as t7.k0_2
                // Only one holder is updated: the prepend one when e is PREPEND, and the append
                // one for any other value, including null. The holder's b is notified only when
                // the hint is not null.
                if ((e as t7.s0_2?) == t7.s0_2.PREPEND) {
                    val hint = i as o4_2?
                    prependHint.a = hint
                    if (hint != null) {
                        prependHint.b.f(hint)
                    }
                } else {
                    val hint = i as o4_2?
                    appendHint.a = hint
                    if (hint != null) {
                        appendHint.b.f(hint)
                    }
                }
                return Unit
            }
            14, 15 -> {
                a(p1 as MCBillingResult, p2 as MCPlanSubscription?)
                return Unit
            }
            16 -> {
                val products = p1 as List<*>?
                val result = p2 as MCBillingResult
                // Any result other than GENERAL_SUCCESS goes to onBillingError and skips mapping,
                // but the loading reset after this if/else still runs.
                if (result != MCBillingResult.GENERAL_SUCCESS) {
                    (e as PlansViewModel).onBillingError(result)
                } else {
                    val viewModel = e as PlansViewModel
                    val mapperProvider = viewModel.mapperProvider
                    val currentUpgrade = viewModel.upgradeTo
                    val repository = viewModel.subscriptionRepository
                    val subscription = (repository.cache as SubscriptionCache).subscription
                    // A missing cached subscription or plan gives null here, which the next line
                    // replaces with MCUpgradeTo.NONE.
                    val upgradeTo: MCUpgradeTo? = subscription?.plan?.upgradeTo
                    val to = upgradeTo ?: MCUpgradeTo.NONE
                    val hasSubscription = repository.hasSubscription()
                    val type: MCPlanType = repository.getPlanType()
                    // The mapper is looked up by params and target class. The params carry the
                    // fetched products, the view model's upgradeTo, the cached plan's target,
                    // whether a subscription exists and the plan type, and the BillingProducts in
                    // i are the domain input.
                    val plans = mapperProvider.get(
                        PlansParams(products, currentUpgrade, to, hasSubscription, type),
                        PlansUiModel::class.java
                    ).fromDomain(i as BillingProducts?).result as PlansUiModel?
                    if (plans != null) {
                        // A mapped model is passed to plansLiveData.k, while a null result is
                        // logged and then reported through onPlansMappingFailed.
                        viewModel.plansLiveData.k(plans)
                    } else {
                        val tag = viewModel.tag
                        (viewModel.logger as AppLogger).error(
                            tag,
                            "fetchCurrentPlansUseCase error - no billing products after mapping."
                        )
                        PlansViewModel.onPlansMappingFailed(viewModel)
                    }
                }
                // Runs on the error, mapped and unmapped paths alike, so loading is cleared once
                // per call, and a null screen is skipped.
                val view: ProgressView? = (e as PlansViewModel).screen as PlansScreen?
                view?.setLoading(false, null)
                return Unit
            }
            else -> {
                // Fallthrough for any unlisted d: it is true only when p1 equals e and p2 equals
                // i, and a null compares equal only to null.
                val left = p1 as uw.m_2?
                val right = p2 as uw.m_2?
                return (left == (e as uw.b_2?)) && (right == (i as uw.b_2?))
            }
        }
    }

    /**
     * Composable body for the d values invoke routes here; its else branch is therefore reached
     * only for d 12.
     */
    fun invoke(composer: u0.n_2, flags: Int) {
        // Skip the group when nothing changed and the composer allows skipping.
        if ((flags and 0xb) == 2) {
            val composerImpl = composer as u0.r_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        when (d) {
            1 -> {
                (e as fw.l_2).invoke(i as c0.z_2?, composer, 0)
            }
            3 -> {
                // Case 3 composes one item from the provider returned by the state's b, keeping
                // the item's cached index in field c in step with its key.
                val state = e as e0.x_2
                val provider = state.b.invoke() as e0.y_2
                val item = i as e0.w_2
                var index = item.c
                val count = provider.a()
                val key = item.a
                // Re-resolve the index when the item moved.
                if (index >= count || provider.b(index) != key) {
                    // A result of -1 leaves the old index in c, but present becomes false, so
                    // nothing is composed. For example, if c is 5 and the provider now holds 3
                    // items, the key is looked up again, and if it is found at 1, c becomes 1.
                    index = provider.c(key)
                    if (index != -1) {
                        item.c = index
                    }
                }
                val present = index != -1
                val composerImpl = composer as u0.r_2
                // present goes to X and h, and then either the item is composed or h's result is
                // passed to q, with w following in both cases.
                composerImpl.X(present)
                val changed = composerImpl.h(present)
                if (present) {
                    v8.g0_2.u(provider, state.a, index, item.a, composerImpl, 0)
                } else {
                    composerImpl.q(changed)
                }
                composerImpl.w()
                // Runs whether or not the item was present, passing the key and an item wrapper
                // built with 14.
                u0.t_2.b(key, u.y_2(item, 14), composerImpl)
            }
            5 -> {
                val scope = e as e0.v0_2
                val holder = nf.b_2.L0(composer)
                // The holder is stored in the scope's b before the content runs, so the content
                // can read it.
                scope.b.setValue(holder)
                (i as fw.l_2).invoke(scope, composer, 8)
            }
            6 -> {
                // Case 6 runs the content in e when it is present, and otherwise composes the
                // fallback from i through j0.e_2.b. Each branch opens with V and its own key and
                // ends with t(false).
                val content = e as ((Any?, Any?) -> Any?)?
                if (content == null) {
                    val composerImpl = composer as u0.r_2
                    composerImpl.V(1275643845)
                    j0.e_2.b(i as g1.o_2?, composerImpl, 0)
                    composerImpl.t(false)
                } else {
                    val composerImpl = composer as u0.r_2
                    composerImpl.V(1275643915)
                    content.invoke(composerImpl, 0)
                    composerImpl.t(false)
                }
            }
            7 -> {
                val state = e as q0.l_2
                // The last argument is 1 when the state's W holds true and 0 otherwise.
                val modifier = androidx.compose.ui.draw.a_2.a(
                    androidx.compose.ui.layout.a_2.k(
                        h2.l_2.a(g1.l_2.d, false, q0.e_2.i),
                        q0.d_2(state, 1)
                    ),
                    if (state.W.getValue() as Boolean) 1.0f else 0.0f
                )
                val content = v8.g0_2.X(composer, 1347607057, q0.h_2(i as u0.n3_2?, 0))
                val composerImpl = composer as u0.r_2
                composerImpl.V(-1085885553)
                val measurePolicy = q0.i_2.a
                composerImpl.V(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.p()
                val factory = b2.k_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(modifier)
                if (composerImpl.a !is u0.e_2) {
                    com.bumptech.glide.c_2.P()
                    throw NullPointerException()
                }
                composerImpl.Y()
                // O chooses between o(factory) and j0(), and only after that are the measure
                // policy and local map written through R0.
                if (composerImpl.O) {
                    composerImpl.o(factory)
                } else {
                    composerImpl.j0()
                }
                nf.b_2.R0(composerImpl, measurePolicy, b2.k_2.e)
                nf.b_2.R0(composerImpl, localMap, b2.k_2.d)
                val setCompositeKeyHash = b2.k_2.f
                // The hash setter runs only when O is set or the stored K() differs, so an
                // unchanged hash is not written again.
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    u1.a_2.B(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                u1.a_2.E(composerImpl, skippableUpdate, composerImpl, 0, 2058660585)
                content.invoke(composerImpl, 6)
                // These four t calls follow the content in this exact order and count, and case 10
                // repeats the same sequence.
                composerImpl.t(false)
                composerImpl.t(true)
                composerImpl.t(false)
                composerImpl.t(false)
            }
            8 -> {
                unnamed.a_2.w(e)
                throw NullPointerException()
            }
            9 -> {
                // Case 9 composes i's content only while the Boolean in e's f is true, using the
                // same X, h, q and w bracket as case 3.
                val visible = (e as z1.y_2).f.getValue() as Boolean
                val content = i as (Any?, Any?) -> Any?
                val composerImpl = composer as u0.r_2
                composerImpl.X(visible)
                val changed = composerImpl.h(visible)
                if (visible) {
                    content.invoke(composerImpl, 0)
                } else {
                    composerImpl.q(changed)
                }
                composerImpl.w()
            }
            10 -> {
                // Case 10 repeats case 7's steps for the popup in e, with getCanCalculatePosition
                // choosing between 1 and 0, y2.d_2.c as the measure policy, and 3 instead of 0
                // when wrapping i.
                val popup = e as y2.r_2
                val modifier = androidx.compose.ui.draw.a_2.a(
                    androidx.compose.ui.layout.a_2.k(
                        h2.l_2.a(g1.l_2.d, false, y2.b_2.w),
                        y2.h_2(popup, 1)
                    ),
                    if (popup.getCanCalculatePosition()) 1.0f else 0.0f
                )
                val content = v8.g0_2.X(composer, 606497925, q0.h_2(i as u0.n3_2?, 3))
                val composerImpl = composer as u0.r_2
                composerImpl.V(1406149896)
                val measurePolicy = y2.d_2.c
                composerImpl.V(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.p()
                val factory = b2.k_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(modifier)
                if (composerImpl.a !is u0.e_2) {
                    com.bumptech.glide.c_2.P()
                    throw NullPointerException()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.o(factory)
                } else {
                    composerImpl.j0()
                }
                nf.b_2.R0(composerImpl, measurePolicy, b2.k_2.e)
                nf.b_2.R0(composerImpl, localMap, b2.k_2.d)
                val setCompositeKeyHash = b2.k_2.f
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    u1.a_2.B(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                u1.a_2.E(composerImpl, skippableUpdate, composerImpl, 0, 2058660585)
                content.invoke(composerImpl, 6)
                composerImpl.t(false)
                composerImpl.t(true)
                composerImpl.t(false)
                composerImpl.t(false)
            }
            11 -> {
                (e as s7.l_2).Y.invoke(i as r7.l_2?, composer, 8)
            }
            else -> {
                val entry = e as r7.l_2
                val destination = entry.e as s7.h_2
                destination.X.invoke(i as w.o_2?, entry, composer, 72)
            }
        }
    }
}
