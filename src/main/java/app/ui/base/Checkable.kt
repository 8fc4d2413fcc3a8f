package app.ui.base

import toggle.OnToggleListener

/**
 * A selectable option view (duration, topic, ambient sound, onboarding answer): it can be checked,
 * tells its [OnToggleListener] when that happens, and can be redrawn in either state without
 * telling it. It is a [selection.Checkable] under this version's member names, so a radio group
 * wires and redraws these views like its other options.
 */
interface Checkable : selection.Checkable {

    /** Redraws the option as checked or unchecked without notifying the listener. */
    fun setCheckedVisuals(checked: Boolean)

    override fun updateAppearance(checked: Boolean) = setCheckedVisuals(checked)

    /** What the option stands for, or null. */
    fun getItem(): Any?

    override fun getItemText(): Any? = getItem()

    fun getOnToggleListener(): OnToggleListener?

    fun setOnToggleListener(listener: OnToggleListener?)

    /** The group's listener, kept by the view as its [OnToggleListener] and read back in the group's form. */
    override var onToggleListener: listeners.OnToggleListener?
        get() = getOnToggleListener()?.let { listeners.OnToggleListener(it::onToggle) }
        set(value) = setOnToggleListener(value?.let { OnToggleListener(it::onCheckedChanged) })
}
