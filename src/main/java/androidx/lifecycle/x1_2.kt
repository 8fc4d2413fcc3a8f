/*
 * Returns one step of a view-tree walk: kinds 0 and 2 give the parent when it is a View, kind 1
 * the lifecycle-owner tag, other kinds the view-model-store-owner tag.
 */
package androidx.lifecycle

import android.view.View
import com.appsflyer.R

class x1_2(private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? = when (kind) {
        0 -> a(view)
        1 -> view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
        2 -> a(view)
        else -> view.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
    }

    fun a(view: View): View? {
        return view.parent as? View
    }

    companion object {
        val e = x1_2(0)
        val i = x1_2(1)
        val v = x1_2(2)
        val w = x1_2(3)
    }
}
