package imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority

/**
 * Loads the image at url into view with Glide, at the given request priority. A null or empty url
 * clears the view.
 */
fun loadImage(url: String?, view: ImageView, priority: Priority = Priority.NORMAL) {
    if (url.isNullOrEmpty()) {
        Glide.with(view).clear(view)
        view.setImageDrawable(null)
        return
    }
    Glide.with(view).load(url).priority(priority).into(view)
}
