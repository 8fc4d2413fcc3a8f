/*
 * Saves a loaded bitmap and reports the resulting Uri through the callback, or null when loading
 * fails or saving throws a SecurityException.
 */
package app.imageload

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import app.base.BaseActivity
import app.imagetarget.ImageTarget
import app.reporting.CrashReporter

class SaveBitmapTarget(val context: BaseActivity<*, *>, val errorHandler: CrashReporter?, val callback: (Uri?) -> Unit) : ImageTarget<Bitmap>() {

    @Suppress("kotlin:S6508", "KotlinConstantConditions")
    override fun onImageReady(resource: Bitmap) {
            var path: Uri? = null
            try {
                path = when {
                    // Android 10 (API 29) and later save to the gallery using the application
                    // context; older versions save to the cache with the activity.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        saveBitmapToGallery(context.applicationContext, resource)
                    }
                    else -> saveBitmapToCache(context, resource)
                }
            } catch (e: SecurityException) {
                errorHandler?.reportException(e)
                path = null
            }
            callback.invoke(path)
    }

    override fun onImageFailed(errorDrawable: Drawable?) {
        callback.invoke(null)
    }

    override fun onImageCleared(placeholder: Drawable?) {}
}
