package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import f4.b_2
import f4.e_2

/**
 * Inflates layouts into their bindings through the app's layout mapper, as DataBindingUtil does.
 * The same object is imported as app.binding, app.ui, app.ui.binding and inflation.BindingInflater.
 */
object BindingInflater {

    /**
     * Inflates layoutResId into rootView (attached when attachToParent is true) and returns the
     * binding of the inflated views.
     */
    @JvmStatic
    fun <T : e_2> inflate(
        rootView: ViewGroup?,
        layoutInflater: LayoutInflater,
        attachToParent: Boolean,
        layoutResId: Int
    ): T = b_2.c(rootView, layoutInflater, attachToParent, layoutResId)

    /** The binding already stored on view, or null. */
    @JvmStatic
    fun getBinding(view: View): e_2? = e_2.h1(view)

    /**
     * Binds the views added to parent from index startChildren on, which were inflated from
     * layoutId (for example by setContentView).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : e_2> bindToAddedViews(parent: ViewGroup, startChildren: Int, layoutId: Int): T {
        val endChildren = parent.childCount
        val childrenAdded = endChildren - startChildren
        return if (childrenAdded == 1) {
            b_2.a.b(parent.getChildAt(endChildren - 1), layoutId) as T
        } else {
            val children = Array<View>(childrenAdded) { parent.getChildAt(it + startChildren) }
            b_2.a.c(children, layoutId) as T
        }
    }
}
