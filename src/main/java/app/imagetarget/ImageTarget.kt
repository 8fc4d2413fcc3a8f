package app.imagetarget

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide's [CustomTarget] under the names the image targets use: the loaded [T] goes to
 * [onImageReady], a failed load to [onImageFailed], a cleared request to [onImageCleared].
 */
abstract class ImageTarget<T : Any> : CustomTarget<T>() {

    abstract fun onImageReady(resource: T)

    abstract fun onImageFailed(errorDrawable: Drawable?)

    abstract fun onImageCleared(placeholder: Drawable?)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = onImageReady(resource)

    override fun onLoadFailed(errorDrawable: Drawable?) = onImageFailed(errorDrawable)

    override fun onLoadCleared(placeholder: Drawable?) = onImageCleared(placeholder)
}
