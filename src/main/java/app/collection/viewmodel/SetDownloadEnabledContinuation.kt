package app.collection.viewmodel

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.withContext
import app.dispatchers.AppDispatchers

suspend fun OfflineItemViewModel.setDownloadEnabled(enabled: Boolean, items: Any?) {
	offlineAvailable = enabled
	with(mediaDownloadManager) {
		if (enabled) {
			// The listener is detached while caching starts. It is reattached after 2000 ms on the
			// calling looper if download is still enabled, or at once when the caller has no looper.
			setOfflineDownloadListener(null)
			cacheMedia(items)
			val looper = Looper.myLooper()
			if (looper != null) {
				Handler(looper).postDelayed({
					if (offlineAvailable) setOfflineDownloadListener(downloadCallback)
				}, 2000L)
			} else {
				setOfflineDownloadListener(downloadCallback)
			}
		} else {
			setOfflineDownloadListener(null)
			// The listener is detached before removal, which runs on the io dispatcher.
			withContext(AppDispatchers.ioDispatcher.value) { removeDownloadsFor(items as Any) }
		}
	}
}
