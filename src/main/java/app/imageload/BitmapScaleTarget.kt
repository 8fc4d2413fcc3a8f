/*
 * Hands a loaded bitmap to a CallbackDispatcher, scaled to the given ItemSize or, when size is
 * null, to what fitDimensions() returns for the bitmap's own dimensions; a failed load delivers
 * null.
 */
package app.imageload

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.device.push.CallbackDispatcher
import app.imagetarget.ImageTarget
import app.layout.ItemSize

class BitmapScaleTarget(val size: ItemSize?, val callback: CallbackDispatcher) : ImageTarget<Bitmap>() {

    override fun onImageReady(resource: Bitmap) {
        resource.let { bitmap ->
            val originalDimensions = ItemSize(bitmap.height, bitmap.width)
            (size ?: originalDimensions.fitDimensions()).run {
                if (width != originalDimensions.width || height != originalDimensions.height) {
                    // Only when the sizes differ is a filtered copy delivered and the source
                    // recycled, so the original bitmap must not be used afterwards; equal sizes
                    // pass the original through untouched.
                    Bitmap.createScaledBitmap(bitmap, width, height, true).also {
                        bitmap.recycle()
                        callback.invoke(it)
                    }
                } else callback.invoke(bitmap)
            }
        }
    }

    override fun onImageFailed(errorDrawable: Drawable?) {
        callback.invoke(null)
    }

    override fun onImageCleared(placeholder: Drawable?) {}
}
