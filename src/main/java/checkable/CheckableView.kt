package checkable

import android.widget.Checkable
import toggle.OnToggleListener

/**
 * A view that can be checked like a [Checkable] and can also take a state silently, without
 * telling its [OnToggleListener].
 */
interface CheckableView : Checkable {

    /** The view's id, by which a group tells its options apart. */
    val viewId: Int

    /** What the option stands for, or null. */
    val properties: Any?

    /** Sets the state and its look without calling the toggle listener. */
    fun setCheckedState(value: Boolean)

    fun setOnToggleListener(listener: OnToggleListener?)
}
