package pa

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** androidx core-ktx ViewGroup helpers under their short names. */
object a_2 {
    /** The children of [viewGroup], in order (ViewGroup.children). */
    @JvmStatic
    fun M(viewGroup: ViewGroup): Sequence<View> = viewGroup.children
}
