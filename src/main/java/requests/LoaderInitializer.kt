package requests

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Makes the request manager Glide hands out for one lifecycle (Glide's request manager factory). */
interface LoaderInitializer {
    fun createLoader(host: Glide, config: ImageConfig, loadContext: LoadContext, context: Context): RequestManager
}
