/*
 * ComposableLambdaWrapper is a two-argument function object that stores up to three opaque values
 * and two int flag sets, then forwards them to one of eleven composable calls. The stored kind
 * selects the call. When invoked, it passes the stored values plus the ComposeContext to that
 * call, and first casts each value to the type that call expects. A kind whose values don't match
 * those types throws ClassCastException at invoke time, not at construction.
 */
package unnamed

import callback.Callback
import callbacks.CallbackHelper
import chat.ChatState
import com.bumptech.glide.d_2
import composition.ComposeContext
import composition.ComposeFlags
import event.EventState
import event.ToggleAction
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2
import modifier.Modifier
import query.QuerySerializer
import question.QuestionSheetState
import scaffold.DrawerState
import scaffold.ScaffoldState
import sheet.SheetState
import sheet.SheetValue
import topbar.TopBarState
import viewholder.ViewHolderStyle
import viewholder.ViewModelKt
import app.workdb.MutationSerializer

class ComposableLambdaWrapper(
    val owner: Any?,
    val target: Any?,
    val content: Any?,
    val changedBits: Int,
    val changedMask: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<ComposeContext, Int, Unit> {

    /**
     * This constructor fixes kind to 1 and reorders its arguments into the primary order, taking
     * changedBits before content.
     */
    constructor(owner: SheetState, target: Any?, changedBits: Int, content: Any?, changedMask: Int) : this(owner, target, content, changedBits, changedMask, 1)
    /**
     * This constructor fixes kind to 2 and requires target to be a SheetValue and content to be a
     * composable lambda, matching the casts in that branch.
     */
    constructor(owner: Any?, changedBits: Int, target: SheetValue, content: (ComposeContext, Int) -> Unit, changedMask: Int) : this(owner, target, content, changedBits, changedMask, 2)
    /**
     * Here target comes first and owner is a Modifier, and the caller supplies kind.
     */
    constructor(target: Any?, owner: Modifier, content: Callback, changedBits: Int, changedMask: Int, kind: Int) : this(owner, target, content, changedBits, changedMask, kind)

    override fun invoke(state: ComposeContext, changed: Int) {
        val changedBits = this.changedBits
        val content = this.content
        val target = this.target
        val owner = this.owner
        val kind = this.kind
        val changedMask = this.changedMask
        // Kinds 0 to 9 each pick one call, and any other value falls through to
        // QuerySerializer.Content. Most branches apply ComposeFlags.update to changedBits or 1 and
        // pass changedMask unchanged.
        when (kind) {
            0 -> MutationSerializer.TeamPresence(owner as Modifier, target as String, content as TeamPresenceUiState, state, ComposeFlags.update(changedBits or 1), changedMask)
            // Kinds 1 and 2 instead pass changedBits unchanged and apply ComposeFlags.update to
            // changedMask or 1. In kind 1, target and content are passed uncast.
            1 -> MutationSerializer.SheetEntry(owner as SheetState, target, changedBits, content, state, ComposeFlags.update(changedMask or 1))
            2 -> d_2.g(owner, changedBits, target as SheetValue, content as (ComposeContext, Int) -> Unit, state, ComposeFlags.update(changedMask or 1))
            3 -> {
                // In kind 3, target goes only to LambdaArguments.consume, and ChatBody receives
                // owner and content.
                LambdaArguments.consume(target)
                MutationSerializer.ChatBody(owner as Modifier, content as ChatState, state, ComposeFlags.update(changedBits or 1), changedMask)
            }
            // Kinds 4, 6 and 7 take the same Modifier and ChatState pair and differ only in the
            // state type cast from target.
            4 -> MutationSerializer.ChatTopBar(target as TopBarState, owner as Modifier, content as ChatState, state, ComposeFlags.update(changedBits or 1), changedMask)
            5 -> QuestionSheetState.Content(owner as () -> Unit, target as ToggleAction, content as (ComposeContext, Int) -> Unit, state, ComposeFlags.update(changedBits or 1), changedMask)
            6 -> p_2.c(target as ScaffoldState, owner as Modifier, content as ChatState, state, ComposeFlags.update(changedBits or 1), changedMask)
            7 -> p_2.f(target as DrawerState, owner as Modifier, content as ChatState, state, ComposeFlags.update(changedBits or 1), changedMask)
            8 -> ViewHolderStyle.Content(target as ViewModelKt, owner as Modifier, content as (ComposeContext, Int) -> Unit, state, ComposeFlags.update(changedBits or 1), changedMask)
            // Kind 9 casts both target and content to one-argument callbacks, not composable
            // lambdas.
            9 -> CallbackHelper.Content(target as (Any?) -> Unit, owner as Modifier, content as (Any?) -> Unit, state, ComposeFlags.update(changedBits or 1), changedMask)
            else -> QuerySerializer.Content(owner as () -> Unit, target as EventState, content as (ComposeContext, Int) -> Unit, state, ComposeFlags.update(changedBits or 1), changedMask)
        }
    }
}
