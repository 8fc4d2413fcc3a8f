package app.runtime

import android.view.ViewGroup
import androidx.fragment.app.FragmentTransitionImpl
import app.base.SingleLiveEvent
import app.mediaplayer.observers.MainViewModel
import app.sharing.BaseShareParams
import java.util.concurrent.atomic.AtomicBoolean
import ui.AnalyticsEvent

/*
 * Members TaskRunnable calls under the names of the classes it was written against: the fragment
 * transition start, and a share request's callback, label and source (the fields the host's share
 * abort reads as shareSuccessListener, id and variantLabel), and the player host's share state
 * as the share abort (kind 5) reads it.
 */

/** Starts [transition] on [container] held for seeking; null when it could not be started. */
fun FragmentTransitionImpl.i(container: ViewGroup, transition: Any?): Any? =
    controlDelayedTransition(container, transition!!)

/** Told whether the share went through. */
val BaseShareParams.onResult: ((Any) -> Unit)?
    get() = shareSuccessListener

/** The id of the shared content. */
val BaseShareParams.label: String?
    get() = id

/** The variant the share came from. */
val BaseShareParams.source: String?
    get() = variantLabel

/** Set once the user backs out of a share being prepared. */
val MainViewModel.aborted: AtomicBoolean
    get() = isShareCancelled

/** The share progress the host shows. */
val MainViewModel.state: SingleLiveEvent<Any?>
    get() = shareProgressEvent

/** Posts [value], so it may be called from any thread. */
fun SingleLiveEvent<Any?>.update(value: Any?) = postValue(value)

/** Sends a share event with the host's share properties. */
fun MainViewModel.logEvent(event: AnalyticsEvent, contentId: String, type: String, code: String?, url: String?, variant: String?) =
    trackShareEvent(event, contentId, type, code, url, variant)
