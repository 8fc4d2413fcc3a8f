package app.ui.base

import toggle.OnToggleListener

/**
 * A selectable option view (duration, topic, ambient sound, onboarding answer): it can be checked,
 * tells its [OnToggleListener] when that happens, and can be redrawn in either state without
 * telling it.
 */
interface Checkable : android.widget.Checkable {

    /** Redraws the option as checked or unchecked without notifying the listener. */
    fun setCheckedVisuals(checked: Boolean)

    /** What the option stands for, or null. */
    fun getItem(): Any?

    /** The view's id, by which a group tells its options apart. */
    fun getViewId(): Int

    fun setOnToggleListener(listener: OnToggleListener?)
}
