package selection

import listeners.OnToggleListener

/**
 * An option of a radio group: it can be checked, tells its [onToggleListener] when it is, and can
 * be redrawn in either state without telling it.
 */
interface Checkable : android.widget.Checkable {

    /** Told of every checked change made through setChecked or toggle. */
    var onToggleListener: OnToggleListener?

    /** Redraws the option as checked or unchecked without notifying the listener. */
    fun updateAppearance(checked: Boolean)

    /** What the option stands for (its label or item), or null. */
    fun getItemText(): Any?

    /** The option's value, as the selection callbacks read it: the same as [getItemText]. */
    fun getValue(): Any? = getItemText()

    /** The view's id, by which a group tells its options apart. */
    fun getViewId(): Int
}
