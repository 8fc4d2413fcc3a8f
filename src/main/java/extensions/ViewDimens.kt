package extensions

import android.view.View
import androidx.annotation.DimenRes

/**
 * Sets the space below this view's content to the dimension [dimenRes] (the profile leaves room
 * under its rows for the card shown at the bottom, and takes it back when the card hides).
 */
fun View.dimen(@DimenRes dimenRes: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, resources.getDimensionPixelSize(dimenRes))
}
