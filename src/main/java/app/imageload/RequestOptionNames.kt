package app.imageload

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener

/*
 * Glide request options under the short names the image loaders call (the app's generated request API named
 * Glide's options in alphabetical order: c, d between autoClone and clone; z between signature and theme;
 * B between theme and transform; M the builder's listener). Options that always took one constant take none.
 */

/** centerCrop. */
fun <T : BaseRequestOptions<T>> T.c(): T = centerCrop()

/** centerInside. */
fun <T : BaseRequestOptions<T>> T.d(): T = centerInside()

/** skipMemoryCache(true): the image is not kept in the memory cache. */
fun <T : BaseRequestOptions<T>> T.z(): T = skipMemoryCache(true)

/**
 * timeout: the constant the loaders passed is not in the source; decision: Glide's own default
 * ([GLIDE_DEFAULT_TIMEOUT_MS]), so a load waits as long as it would without the option.
 */
fun <T : BaseRequestOptions<T>> T.B(): T = timeout(GLIDE_DEFAULT_TIMEOUT_MS)

/** listener: [listener] alone is told of this request's result. */
fun <R> RequestBuilder<R>.M(listener: RequestListener<R>?): RequestBuilder<R> = listener(listener)

/** Glide's HttpUrlFetcher default timeout in milliseconds. */
const val GLIDE_DEFAULT_TIMEOUT_MS = 2500
