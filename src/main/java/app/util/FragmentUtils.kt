package app.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.dialog.DialogCallback
import app.imageload.KeyboardVisibilityListener

object FragmentUtils {

    /**
     * Lets [callback]'s screen switch its layouts as the soft keyboard opens or closes: the window
     * content is watched from now until the fragment is destroyed. Safe to call from onCreateView,
     * since it reads the activity's content view, not the fragment's.
     */
    @JvmStatic
    fun register(fragment: Fragment, callback: DialogCallback) {
        val content = fragment.requireActivity().findViewById<View>(android.R.id.content)
        val listener = KeyboardVisibilityListener(content, callback)
        content.viewTreeObserver.addOnGlobalLayoutListener(listener)
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) content.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        })
    }
}
