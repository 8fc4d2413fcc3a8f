package binding

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.util2.Utils

/** Inflates [layoutId] with this group's context into [root] and returns its binding. */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(root: ViewGroup?, attach: Boolean, layoutId: Int): T =
    Utils.inflateBinding(this, root, attach, layoutId)
