/*
 * Routes each collected value to one of several behaviours chosen by kind (0 to 11, plus a
 * fallback for any other number) and casts owner, receiver and the value to the types that
 * behaviour expects. Most branches act once per value and hand it to a view model, a downstream
 * collector or a helper. Kinds 8 and 9 go through updateAmbientSound, which checks kind again, and
 * the fallback goes through emitOnce. State that lasts across emissions sits in the captured
 * objects: a BooleanRef latch for the fallback, an IntRef counter for kind 11 and an interaction
 * list for kind 1.
 */
@file:OptIn(ApolloInternal::class)

package app.flow

import android.net.Uri
import android.util.Log
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import app.analytics.media.MediaAnalyticsTracker
import app.port.feature.SleepTimerListener as Resolver
import app.home.MainViewModel as DestinationViewModel
import app.model3.Program
import player.MediaPlayerViewModel
import player.PlayerViewModel
import app.port.feature.SleepTimerViewModel
import app.signup.AuthResult as Session
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.material.ripple.RippleAlpha
import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.internal.DeferredJsonMerger
import com.daltetia.android.domain.usecase.common.MCAmbientSound
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Flow collector shared by several call sites: [kind] selects the behaviour,
 * [owner] and [receiver] hold the values captured by that call site.
 */
class EmitDispatcher(
    val kind: Int,
    val owner: Any?,
    val receiver: Any?
) : FlowCollector<Any?> {

    /** Emits [SharingCommand.START] the first time a positive subscriber count arrives. */
    @Suppress("UNCHECKED_CAST")
    suspend fun emitOnce(delta: Int) {
        // A zero or negative count never triggers, so for deltas 0, 2, 3 START is emitted once, on
        // the 2.
        if (delta <= 0) {
            return
        }
        // The owner must be a Ref.BooleanRef kept for the life of this collector; nothing here
        // resets it, so once it latches true, later positive counts emit nothing.
        val state = owner as Ref.BooleanRef
        if (state.element) {
            return
        }
        // The flag is set before the suspending downstream emit, so START is not sent again even
        // if that emit throws.
        state.element = true
        (receiver as FlowCollector<Any?>).emit(SharingCommand.START)
    }

    /**
     * Every cast in the branches assumes that kind matches the owner, receiver and value types its
     * call site passed; a mismatch throws ClassCastException at the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // CollectFlowSuspendLambda feeds kind 0, passing its source as owner and its
                // coroutine scope as receiver.
                val target = (value as l1.c_2).a
                val animatable = owner as x.d_2
                // Animate only when both positions are known and the vertical position changes.
                if (com.bumptech.glide.c_2.V((animatable.d() as l1.c_2).a) && com.bumptech.glide.c_2.V(target) &&
                    l1.c_2.e((animatable.d() as l1.c_2).a) != l1.c_2.e(target)
                ) {
                    (receiver as CoroutineScope).launch(block = OffsetAnimationLambda(animatable, target))
                } else {
                    // This path runs inline rather than in a launched coroutine, so it completes
                    // before the collector takes the next value.
                    animatable.e(l1.c_2(target))
                }
            }

            // Kind 1 passes press, release and cancel to the owner and handles every other
            // interaction through a list kept in the owner's d field.
            1 -> {
                val interaction = value as Interaction
                val rippleNode = owner as r0.u_2
                if (interaction is PressInteraction.Press) {
                    rippleNode.e(interaction, receiver as CoroutineScope)
                } else if (interaction is PressInteraction.Release) {
                    // Release and Cancel both pass the press they wrap, not themselves, so the
                    // owner gets the same instance the Press branch received.
                    rippleNode.g(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    rippleNode.g(interaction.press)
                } else {
                    val scope = receiver as CoroutineScope
                    val stateLayer = rippleNode.d
                    // The list is changed in place and its last element counts as the current
                    // interaction, so the order of arrival decides which state shows.
                    val interactions = stateLayer.d as MutableList<Any?>
                    // isHover comes from the incoming interaction, not from the newest list entry,
                    // and it later picks the target alpha.
                    val isHover = interaction is HoverInteraction.Enter
                    // Hover enters, focuses and drag starts are added. Exits, unfocuses, drag stops and drag
                    // cancels remove the instance they hold, so each pair must carry that same instance.
                    if (isHover) {
                        interactions.add(interaction)
                    } else if (interaction is HoverInteraction.Exit) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is FocusInteraction.Focus) {
                        interactions.add(interaction)
                    } else if (interaction is FocusInteraction.Unfocus) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is DragInteraction.Start) {
                        interactions.add(interaction)
                    } else if (interaction is DragInteraction.Stop) {
                        interactions.remove(interaction.start)
                    } else {
                        // Interactions outside these pairs return here, before any list change,
                        // animation or stored state.
                        if (interaction !is DragInteraction.Cancel) {
                            return
                        }
                        interactions.remove(interaction.start)
                    }
                    // For example, after a hover enter and then a focus, newest is the focus;
                    // after the unfocus removes it, newest falls back to the hover.
                    val newest = interactions.lastOrNull() as Interaction?
                    if ((stateLayer.e as Interaction?) != newest) {
                        // Only reached when newest differs from the entry stored in stateLayer.e.
                        // A non-null newest animates toward a target alpha, and null animates out.
                        if (newest != null) {
                            val alpha = stateLayer.b
                            // The target follows the incoming interaction. A hover exit that
                            // leaves a focus as newest matches none of the first three checks, so
                            // targetAlpha is 0.0f even though a focus is still listed.
                            val targetAlpha = if (isHover) {
                                (alpha.value as RippleAlpha).hoveredAlpha
                            } else if (interaction is FocusInteraction.Focus) {
                                (alpha.value as RippleAlpha).focusedAlpha
                            } else if (interaction is DragInteraction.Start) {
                                (alpha.value as RippleAlpha).draggedAlpha
                            } else {
                                0.0f
                            }
                            // A hover keeps the default spec, while a focus or a drag uses 45 with the
                            // shared easing.
                            var spec: TweenSpec<Float> = r0.v_2.a
                            if (newest !is HoverInteraction.Enter) {
                                if (newest is FocusInteraction.Focus) {
                                    val easing: Easing = LinearEasing
                                    spec = TweenSpec(45, easing = easing)
                                } else if (newest is DragInteraction.Start) {
                                    val easing: Easing = LinearEasing
                                    spec = TweenSpec(45, easing = easing)
                                }
                            }
                            // The animation is launched in the receiver scope, so the collector
                            // returns at once and the next interaction can arrive while it runs.
                            scope.launch(
                                block = r0.z_2(stateLayer, targetAlpha, spec, null) as suspend CoroutineScope.() -> Unit
                            )
                        } else {
                            // The list is empty here, and current is the entry that was showing
                            // until now. Its type picks the exit spec.
                            val current = stateLayer.e as Interaction?
                            var spec: TweenSpec<Float> = r0.v_2.a
                            // Only a drag start being cleared gets the 150 spec. Every other exit uses
                            // the default.
                            if (current !is HoverInteraction.Enter && current !is FocusInteraction.Focus && current is DragInteraction.Start) {
                                val easing: Easing = LinearEasing
                                spec = TweenSpec(150, easing = easing)
                            }
                            scope.launch(
                                block = r0.a0_2(stateLayer, spec, null) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        // Written only when the newest entry changed, and after the launch, so the
                        // next emission compares against this entry.
                        stateLayer.e = newest
                    }
                }
            }

            2 -> {
                // Kind 2 hands owner, receiver and value to a static helper and does nothing else.
                t7.m2_2.b(owner as t7.m2_2, receiver as t7.s0_2, value as t7.j0_2)
            }

            3 -> {
                val event = value as t7.b1_2
                // Level 2 is Log.VERBOSE, so the message string is built only when verbose logging
                // is enabled for the Paging tag.
                if (Log.isLoggable("Paging", 2)) {
                    k00.b_2.s0(2, "Collected $event")
                }
                val pagingState = owner as u7.b_2
                val context = pagingState.a
                // withContext suspends the collector until the block finishes in the owner's
                // context, so each event is fully handled before the next one is collected.
                withContext(
                    context,
                    t7.d3_2(event, pagingState, receiver as t7.x2_2, null) as suspend CoroutineScope.() -> Any?
                )
            }

            4 -> {
                (owner as z8.e_2).d(receiver as d9.q_2, value as z8.c_2)
            }

            5 -> {
                val downstream = owner as FlowCollector<Any?>
                val event = value as gb.d_2
                // An event passes when its a() equals this request's requestUuid as a string, or
                // when it is null, so null-tagged events reach every collector of this kind.
                if (event.a() == (receiver as ApolloRequest<*>).requestUuid.toString() || event.a() == null) {
                    downstream.emit(value)
                }
            }

            6 -> {
                val downstream = owner as FlowCollector<Any?>
                // Values are dropped, not buffered, while the receiver's isEmptyPayload is true.
                if (!(receiver as DeferredJsonMerger).isEmptyPayload) {
                    downstream.emit(value)
                }
            }

            7 -> {
                // Kind 7 logs every session, null included, and only a non-null one changes state.
                val session = value as Session?
                val viewModel = owner as DestinationViewModel
                viewModel.logger.log(viewModel.tag, "DestinationStep.Login - session: $session")
                if (session != null) {
                    val scope = receiver as CoroutineScope
                    viewModel.isWaitingForLogin = false
                    viewModel.setLoading(false)
                    viewModel.moveToNextStep()
                    // After a non-null session has moved the step forward, this cancels the whole
                    // job of the receiver scope, not just this collection.
                    scope.coroutineContext.job.cancel(null)
                }
            }

            8 -> {
                // Kinds 8 and 9 share updateAmbientSound, which writes to PlayerViewModel for kind
                // 8 and to MediaPlayerViewModel for kind 9.
                updateAmbientSound(value as MCAmbientSound?)
            }

            9 -> {
                updateAmbientSound(value as MCAmbientSound?)
            }

            10 -> {
                // Kind 10 pushes remaining to pickerVisible even when it is null.
                val remaining = value as Long?
                val viewModel = owner as SleepTimerViewModel
                viewModel.logger.log(viewModel.tag, "Sleep timer update - remaining: $remaining")

                viewModel.pickerVisible.setValue(remaining)

                if (remaining != null) {
                    val playerVm = receiver as Resolver
                    // dismissEvent is set only when the receiver has a value and remaining is at
                    // or below zero; for example 0 dismisses, 5 does not, and null skips the
                    // check.
                    if (playerVm.hasValue() && remaining.toLong() <= 0L) {
                        viewModel.dismissEvent.setValue(null)
                    }
                }
            }

            11 -> {
                val downstream = owner as FlowCollector<Any?>
                val counter = receiver as Ref.IntRef
                // The index is read before the increment, so the first value gets 0. Once the
                // counter wraps past Int.MAX_VALUE the index is negative and the throw happens
                // after the counter was already bumped.
                val index = counter.element
                counter.element = index + 1
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                downstream.emit(IndexedValue(index, value))
            }

            else -> {
                // Every kind above 11 or below 0 lands here. The value must be a Number and toInt
                // truncates it, so 2.7 becomes 2.
                emitOnce((value as Number).toInt())
            }
        }
    }

    /**
     * kind 8 updates PlayerViewModel and the analytics tracker, and any other kind updates only
     * MediaPlayerViewModel's ratingLiveData.
     */
    fun updateAmbientSound(sound: MCAmbientSound?) {

        when (kind) {
            8 -> {
                // source stays null unless the program has ambience, the sound is non-null and
                // every link of the url chain is present. A null is still written, which clears
                // any earlier value.
                var source: Uri? = null
                val program = owner as Program
                if (program.hasAmbience && sound != null) {
                    val url = sound.media?.source?.url
                    if (url != null) {
                        source = Uri.parse(url)
                    }
                }

                val viewModel = receiver as PlayerViewModel
                viewModel.chaptersSource.setValue(source)

                val label = sound?.label
                val tracker = viewModel.mediaPlayerAnalyticsEvents as MediaAnalyticsTracker
                // A null, empty or whitespace-only label becomes "unavailable", so " " is tracked
                // as "unavailable" and "Rain" as "Rain".
                val trackedTag = if (label != null) {
                    if (label.isBlank()) {
                        "unavailable"
                    } else {
                        label
                    }
                } else {
                    "unavailable"
                }

                tracker.ambientSound = trackedTag
                // ambientSound is always set, but the map write is skipped when properties is null.
                tracker.properties?.put("ambient_sound", trackedTag)
            }

            else -> {
                // Derives source by the same rules as kind 8 but records no analytics.
                var source: Uri? = null
                val outer = owner as Program
                if (outer.hasAmbience && sound != null) {
                    val url = sound.media?.source?.url
                    if (url != null) {
                        source = Uri.parse(url)
                    }
                }

                val playerVm = receiver as MediaPlayerViewModel
                playerVm.ratingLiveData.setValue(source)
            }
        }
    }
}
