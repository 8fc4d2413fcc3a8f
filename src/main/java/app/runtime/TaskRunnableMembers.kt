package app.runtime

import android.view.ViewGroup
import androidx.fragment.app.FragmentTransitionImpl
import app.sharing.BaseShareParams

/*
 * Members TaskRunnable calls under the names of the classes it was written against: the fragment
 * transition start, and a share request's callback, label and source (the fields the host's share
 * abort reads as shareSuccessListener, id and variantLabel).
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
