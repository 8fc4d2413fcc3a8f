/*
 * A clickable text span that sends each click to the given lambda and draws its text in a fixed
 * colour.
 */
package app.imageload

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class ColoredClickableSpan(
    private val onClickAction: (View) -> Unit,
    @ColorInt private val color: Int
): ClickableSpan() {
    override fun onClick(widget: View) {
        onClickAction.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link styling first; only the colour is then replaced,
        // so the underline stays.
        super.updateDrawState(ds)
        ds.color = color
    }
}
