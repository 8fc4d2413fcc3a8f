/*
 * Exposes an ImageView's current drawable as a DrawableTarget. Equality and hash code both follow
 * the wrapped view, so two targets over the same view match.
 */
package app.imageview

import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageViewDrawableTarget(val imageView: ImageView): DrawableTarget() {
    override fun getDrawable(): Drawable? = imageView.drawable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageViewDrawableTarget && this.imageView == other.imageView
    }
    override fun hashCode(): Int = imageView.hashCode()
}
