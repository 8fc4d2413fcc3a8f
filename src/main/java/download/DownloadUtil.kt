/*
 * Creates and shares what downloads need: a database provider, a never-evicting SimpleCache in a
 * media_downloads folder, an HTTP data source factory and the downloadManager object built from
 * them. Each @Synchronized getter builds its object on the first call only, so later callers get
 * the same instance and the context they pass is ignored. Asking for the cache or downloadManager
 * first also sets up what they depend on.
 */
package download

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.HttpEngineDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import logging.LoggerHolder
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DownloadUtil(val context: Context) {
  private var downloadCache: SimpleCache? = null
  private var downloadDirectory: File? = null
  private var httpDataSourceFactory: HttpDataSource.Factory? = null
  private var databaseProvider: StandaloneDatabaseProvider? = null
  /**
   * Built on the first read of value from the shared provider, cache and HTTP factory plus its own
   * single-thread executor; Kotlin's lazy is synchronized by default, so it is built once.
   */
  private val downloadManager: Lazy<u5.i_2> =
    lazy {
      u5.i_2(
        context,
        getDatabaseProvider(context),
        getDownloadCache(context),
        getHttpDataSourceFactory(),
        Executors.newSingleThreadExecutor()
      )
    }

  @Synchronized
  fun createDownloadManagerConfig(): e5.f_2 {
    // The config gets the same cache as downloadManager and this factory wrapping the shared HTTP
    // factory; its other fields get fixed values.
    val dataSourceFactory =
      DefaultDataSource.Factory(context.applicationContext, getHttpDataSourceFactory())
    val downloadCache = this.getDownloadCache(context)
    return e5.f_2().apply {
      this.a = downloadCache
      this.e = dataSourceFactory
      this.c = null
      this.d = true
      this.f = 2
    }
  }

  @Synchronized
  fun getDatabaseProvider(context: Context): DatabaseProvider {
    if (this.databaseProvider == null) {
      this.databaseProvider =
        StandaloneDatabaseProvider(context.applicationContext)
    }
    return this.databaseProvider!!
  }

  @Synchronized
  fun getDownloadCache(context: Context): Cache {
    if (this.downloadCache == null) {
      val downloadDirectory = this.getDownloadDirectory(context)
      val downloadContentDirectory = File(downloadDirectory, "media_downloads")
      val evictor = NoOpCacheEvictor()
      val databaseProvider = this.getDatabaseProvider(context)
      // Media3 throws if a second SimpleCache is opened on a folder already in use, so this one
      // instance must be kept and reused.
      this.downloadCache = SimpleCache(downloadContentDirectory, evictor, databaseProvider)
    }
    return this.downloadCache!!
  }

  @Synchronized
  fun getDownloadDirectory(context: Context): File? {
    if (this.downloadDirectory == null) {
      // getExternalFilesDir returns null when shared storage is unavailable, so internal filesDir
      // is the fallback, kept for this object's lifetime.
      this.downloadDirectory = context.getExternalFilesDir(null as String?)
      if (this.downloadDirectory == null) {
        this.downloadDirectory = context.filesDir
      }
    }
    return this.downloadDirectory
  }

  @Synchronized
  fun getDownloadManager(): u5.i_2 {
    LoggerHolder.logger?.log("DownloadUtil", "getDownloadManager - ${downloadManager.value}")
    return downloadManager.value
  }

  @Synchronized
  fun getNotificationHelper(context: Context): i.w0_2 {
    // The process-wide random session id becomes the notification channel id.
    val sessionId = SessionIdHolder.sessionId
    return i.w0_2().apply {
      d = NotificationCompat.Builder(context.applicationContext, sessionId)
    }
  }

  @Synchronized
  fun getHttpDataSourceFactory(): HttpDataSource.Factory {
    if (httpDataSourceFactory != null) {
      return httpDataSourceFactory!!
    }

    // Below API 34 the process-wide default CookieHandler is replaced by one accepting cookies
    // only from the original server, used by DefaultHttpDataSource's HttpURLConnection requests;
    // from 34 an HttpEngineDataSource.Factory with its own executor is built. Either result is
    // stored for later calls.
    return if (Build.VERSION.SDK_INT < 34) {
      val cookieManager = CookieManager().apply { setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER) }
      CookieHandler.setDefault(cookieManager)

      DefaultHttpDataSource.Factory().also {
        httpDataSourceFactory = it
      }
    } else {
      d5.b0_2.j()
      val httpEngine = d5.b0_2.c(context.applicationContext).build()
      val executor: Executor = Executors.newSingleThreadExecutor()
      HttpEngineDataSource.Factory(httpEngine, executor).also {
        httpDataSourceFactory = it
      }
    }
  }
}
