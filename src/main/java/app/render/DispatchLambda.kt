/*
 * Routes one two-argument call to one of many unrelated handlers, chosen by the integer kind fixed
 * at construction and applied to the captured target. invoke casts both arguments and target to
 * the types that kind expects, then either does the work inline or forwards to onResult (kinds 14
 * and 15) or onChanged (kinds 4, 5 and 7). Kinds 0 to 15 each have their own branch, and any other
 * value falls through to the frame-saving branch at the end. If kind does not match the runtime
 * types of target or the arguments, the casts fail with ClassCastException.
 */
package app.render

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import app.billing.ui.BillingUiHandler
import app.collections.ListOf
import app.feed4.ItemViewHolder
import app.lists.ListEvent
import app.billing.BillingEvent
import player.MediaPlaylistPlayerFragment as OptionListFragment
import player.MediaPlayerViewModel as OptionListViewModel
import player.MediaPlayerFragment as SwitchListFragment
import player.PlayerViewModel as SwitchListViewModel
import app.databinding.LottieButtonBinding
import com.daltetia.android.domain.usecase.common.MCPlanRenewal
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import j0.p1_2
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import app.coroutines2.o4_2
import unnamed.Cursor
import androidx.compose.animation.EnterExitState
import app.render.x0_2
import app.render.y0_2

/**
 * Two-argument function whose behaviour is selected by [kind]; [target] is the captured value.
 */
class DispatchLambda(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Does nothing unless both values are non-null. Kind 14 also ignores action code 4 and
     * notifies the view model of a SwitchListFragment. Every other kind, which from invoke means
     * 15, notifies the view model of an OptionListFragment.
     */
    fun onResult(valid: Boolean?, actionCode: Int?) {
        when (kind) {
            14 -> {
                // Action code 4 is dropped only for kind 14; the other branch forwards it.
                if (valid != null && actionCode != null && actionCode != 4) {
                    val fragment = target as SwitchListFragment
                    (fragment.getViewModel() as SwitchListViewModel).onPlayStateChanged(actionCode, valid)
                }
            }
            else -> {
                if (valid != null && actionCode != null) {
                    val fragment = target as OptionListFragment
                    (fragment.getViewModel() as OptionListViewModel).onPlayerStateChanged(actionCode, valid)
                }
            }
        }
    }

    /**
     * Kind 4 filters the set into target's queue under a lock. Kind 5 forwards the whole set when
     * at least one element qualifies. Every other kind, which from invoke means 7, appends the set
     * to an atomic pending slot.
     */
    fun onChanged(set: Set<Any>) {
        when (kind) {
            4 -> {
                val recomposer = target as u0.f2_2
                // Filtering and queueing happen while holding the lock on recomposer.b, but the
                // continuation returned from the block is resumed only after the lock is released.
                val continuation = synchronized(recomposer.b) {
                    // When r.value compares below Idle, the set is ignored and the block yields
                    // null, so nothing is resumed.
                    if (recomposer.r.value >= u0.z1_2.Idle) {
                        // A w0.c_2 is read by index over the first d slots of e instead of through
                        // an iterator; both paths apply the same filter.
                        if (set is w0.c_2<*>) {
                            val values = set.e
                            for (i in 0 until set.d) {
                                val value = values[i] as Any
                                // A value of type e1.h0_2 is kept only when d(1) returns true, and
                                // any other value is always kept.
                                if (value !is e1.h0_2 || value.d(1)) {
                                    recomposer.g.add(value)
                                }
                            }
                        } else {
                            for (value in set) {
                                if (value is e1.h0_2 && !value.d(1)) {
                                    continue
                                }
                                recomposer.g.add(value)
                            }
                        }
                        // The result of y() becomes the block's value and so decides what is
                        // resumed after the lock is released.
                        recomposer.y()
                    } else {
                        null
                    }
                }
                continuation?.resume(Unit)
            }
            5 -> {
                // One qualifying element is enough to pass the entire set, including the elements
                // that fail d(4).
                if (set.any { it !is e1.h0_2 || it.d(4) }) {
                    (target as yy.m_2).m(set)
                }
            }
            else -> {
                val observer = target as e1.a0_2
                // If another thread changes the slot first, the outer loop rereads it and rebuilds
                // updated from the new value, so no set is lost.
                while (true) {
                    val pending = observer.b
                    val old = pending.get()
                    // Pending changes accumulate. Null becomes the set itself, a single earlier
                    // set becomes a two-element list, and an existing list gets the set appended.
                    // For example, sets A then B leave the slot holding [A, B].
                    val updated: Collection<*> = when (old) {
                        null -> set
                        is Set<*> -> listOf(old, set)
                        is List<*> -> old + listOf(set)
                        else -> u0.t_2.h("Unexpected notification")
                    }
                    // Retry while no other thread has replaced the pending changes
                    do {
                        // Only a successful compareAndSet publishes the update. After that,
                        // observer.a is invoked only when e1.a0_2.a(observer) returns true, and
                        // the method returns either way.
                        if (pending.compareAndSet(old, updated)) {
                            if (e1.a0_2.a(observer)) {
                                observer.a.invoke(x.k0_2(observer, 19))
                            }
                            return
                        }
                    } while (pending.get() === old)
                }
            }
        }
    }

    /**
     * Each branch returns its own result: a Boolean for kind 0, a size for kind 1, a saved value
     * or null for kind 6, m.f for kind 8, null for kind 2 and Unit for the rest.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val animation = p1 as EnterExitState
                val nextAnimation = p2 as EnterExitState
                // Returns true only for a PostExit to PostExit pair while host.c.e is false; every
                // other pair yields false.
                return if (animation == EnterExitState.PostExit && nextAnimation == EnterExitState.PostExit) {
                    val host = (target as x0_2 as y0_2)
                    !host.c.e
                } else false
            }
            1 -> {
                // The offset is unwrapped from v2.k_2 and passed with 0L and the constraints to
                // measure.a, and the result is wrapped in v2.i_2.
                val offset = (p1 as v2.k_2).a
                val constraints = p2 as v2.l_2
                val measure = target as g1.d_2 as g1.g_2
                val p = measure.a(0L, offset, constraints)
                val size = v2.i_2(p)
                return size
            }
            2 -> {
                // Unlike the other side-effect kinds, this branch returns null rather than Unit.
                Cursor.handle(target)
                l0.o0.a
                return null
            }
            else -> {
                when (kind) {
                    3 -> {
                        // p1 is ignored, and only the a field of p2 reaches target's e.
                        val head = (p2 as l1.c_2).a
                        val list = target as p1_2
                        list.e(head)
                        return Unit
                    }
                    // The set always comes in p1, and p2 is ignored for these kinds.
                    4, 5, 7 -> {
                        @Suppress("UNCHECKED_CAST")
                        val set = p1 as Set<Any>
                        onChanged(set)
                        return Unit
                    }
                    6 -> {
                        val scope = p1 as SaverScope
                        val value = p2 as u0.g1_2
                        // Only an e1.s_2 can be saved; any other u0.g1_2 is rejected with
                        // IllegalArgumentException.
                        return if (value !is e1.s_2) {
                            throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                        } else {
                            @Suppress("UNCHECKED_CAST")
                            val saver = target as Saver<Any?, Any>
                            // The inner value is saved through target's Saver. A null result
                            // returns null; otherwise the saved form is paired with value.c()
                            // through wy.f0_2.E0.
                            val v = with(saver) { scope.save(value.value) }
                            if (v != null) {
                                @Suppress("UNCHECKED_CAST")
                                val policy = value.c() as u0.a3_2<Any?>
                                wy.f0_2.E0(v, policy)
                            } else null
                        }
                    }
                    8 -> {
                        val m = p1 as g1.o_2
                        val arg = p2 as g1.m_2
                        // An arg of type g1.j_2 is first built by calling its factory e with
                        // g1.l_2.d, the composer from target and 0, then passed through d9.f_2.l0.
                        // Any other arg is used as is, and either way the result goes to m.f.
                        val outer2 = if (arg is g1.j_2) {
                            @Suppress("UNCHECKED_CAST")
                            val factory = arg.e as Function3<g1.o_2, u0.n_2, Int, g1.o_2>
                            val base = g1.l_2.d
                            val composer = target as u0.n_2
                            val resolved = factory.invoke(base, composer, 0)
                            d9.f_2.l0(composer,
                                resolved)
                        } else arg

                        return m.f(outer2)
                    }
                    9 -> {
                        val composer = p1 as u0.n_2
                        val flag = (p2 as Number).toInt()
                        // Flag 3 gives 3 and 0xb = 3, so content always runs. Flag 2 gives 2, and
                        // content is skipped when skipping is true.
                        if ((flag and 0xb) != 2) {
                            val content = target as c2.a_2
                            content.Content(composer, 8)
                            return Unit
                        } else {
                            // When skipping, the group is closed with skipToGroupEnd and content
                            // is not drawn. Otherwise content runs with 8, just as in the first
                            // branch.
                            val c = composer as Composer
                            if (c.skipping) {
                                c.skipToGroupEnd()
                                return Unit
                            }
                            val content = target as c2.a_2
                            content.Content(composer, 8)
                            return Unit
                        }
                    }
                    10 -> {
                        val hint = p1 as t7.k0_2
                        val hint2 = p2 as t7.k0_2
                        val page = target as o4_2
                        // page is checked against each hint on its own, PREPEND for p1 and APPEND
                        // for p2. A hint is replaced and notified through b.f only when d0 returns
                        // true, so one call can update both, one or neither.
                        if (com.bumptech.glide.c_2.d0(page, hint.a, t7.s0_2.PREPEND)) {
                            hint.a = page
                            hint.b.f(page)
                        }
                        if (com.bumptech.glide.c_2.d0(page, hint2.a, t7.s0_2.APPEND)) {
                            hint2.a = page
                            hint2.b.f(page)
                        }
                        return Unit
                    }
                    11 -> {
                        // p1 is ignored; target is posted together with the nullable index from
                        // p2.
                        val i = p2 as Int?
                        val list = target as List<*>
                        ListOf.post(ListEvent(list, i))
                        return Unit
                    }
                    12 -> {
                        val event = p1 as BillingEvent
                        // The interval falls back to MCPlanRenewal.UNKNOWN when the subscription,
                        // its plan or its interval is null. The handler's second argument is
                        // always null.
                        val subscription = p2 as MCPlanSubscription?
                        val interval = subscription?.plan?.renewalInterval
                                ?: MCPlanRenewal.UNKNOWN
                        val handler = target as BillingUiHandler
                        handler.onBillingResponse(event, null, interval, subscription)
                        return Unit
                    }
                    13 -> {
                        val label = p1 as String
                        val enabled = p2 as Boolean
                        // The binding must be a LottieButtonBinding, or the cast fails before
                        // either property is set.
                        val buttonViewHolder = target as ItemViewHolder
                        (buttonViewHolder.binding as LottieButtonBinding).button.text = label
                        (buttonViewHolder.binding as LottieButtonBinding).button.isEnabled = enabled
                        return Unit
                    }
                    14, 15 -> {
                        // Either value may be null, and onResult decides whether anything happens.
                        val valid = p1 as Boolean?
                        val actionCode = p2 as Int?
                        onResult(valid, actionCode)
                        return Unit
                    }
                    else -> {
                        // Any kind outside 0 to 15 lands here. Target's bitmap is written as a
                        // JPEG at quality 80 to a file named after frameTime in recorder.g(), for
                        // example 1500.jpg for 1500, and that file with its time is added to
                        // recorder.W.
                        val recorder = p1 as io.sentry.android.replay.h_2
                        val frameTime = (p2 as Number).toLong()
                        val bitmap = target as Bitmap
                        // Nothing is written or recorded when g() is null or the bitmap was
                        // recycled.
                        if ((recorder.g() != null) && !bitmap.isRecycled) {
                            val imagePath = File(recorder.g(), "$frameTime.jpg")
                            // createNewFile leaves an existing file in place and FileOutputStream
                            // then truncates it, so a repeated frameTime replaces the earlier
                            // frame.
                            imagePath.createNewFile()
                            FileOutputStream(imagePath).use { out ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG,
                                    80,
                                    out)
                                out.flush()
                            }
                            recorder.W.add(io.sentry.android.replay.i_2(imagePath,
                                frameTime))
                        }
                        return Unit
                    }
                }
            }
        }
    }
}
