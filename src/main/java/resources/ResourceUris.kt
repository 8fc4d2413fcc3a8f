package resources

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/** Uris for the app's own raw resources, e.g. the notification sound. */
object ResourceUris {

    /** The `android.resource://` uri of raw resource [resId] in [context]'s package. */
    @JvmStatic
    fun rawResourceUri(resId: Int, context: Context): Uri =
        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId")
}
