package app.imagelistener

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A Glide [RequestListener] that is told only of a loaded image: [onLoaded] gets the resource, the
 * model it was loaded from and where it came from. Neither callback consumes the event, so the
 * request's own target is still set as usual; a failed load is left to the request.
 */
interface ImageReadyListener<R : Any> : RequestListener<R> {

    fun onLoaded(resource: R, model: Any, dataSource: DataSource)

    override fun onResourceReady(resource: R, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onLoaded(resource, model, dataSource)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean = false
}
