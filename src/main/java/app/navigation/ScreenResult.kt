package app.navigation

import androidx.fragment.app.Fragment

/** A screen's answer to the screen under it: [isPositive] when the user went on, else false. */
class ScreenResult(val isPositive: Boolean)

/**
 * Listens, while this screen's view lives, for the answer of a screen opened over it: a fragment
 * result keyed by this screen's class name, whose boolean "positive" says the user went on.
 */
fun Fragment.setResultListener(listener: (ScreenResult) -> Unit) =
    parentFragmentManager.setFragmentResultListener(javaClass.name, viewLifecycleOwner) { _, bundle ->
        listener(ScreenResult(bundle.getBoolean(POSITIVE)))
    }

private const val POSITIVE = "positive"
