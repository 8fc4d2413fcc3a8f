package app.loader

import android.net.Uri
import com.bumptech.glide.load.model.ModelLoader

/** A Glide model loader for asset uris. */
interface Loader : ModelLoader<Uri, Any>
