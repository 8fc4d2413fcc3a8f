package com.daltetia.android.mediaplayer.download

import android.app.Notification
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import com.daltetia.android.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import download.DownloadUtil
import download.MediaDownloadListener
import download.SessionIdHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.Logger2 as Logger
import app.store.MediaDownloadStore as DownloadRepository
import javax.inject.Inject

class MCDownloadService :
    DownloadService(
        1,
        DownloadService.DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
        SessionIdHolder.sessionId,
        R.string.exo_download_notification_channel_name,
        0,
    ),
    HasAndroidInjector {
    @Inject
    lateinit var injector: download.DownloadUtil

    /**
     * Created on first access only; anything launched in this scope runs on the IO dispatcher, not
     * the main thread.
     */
    val scope = lazy { CoroutineScope(Dispatchers.IO) }

    /**
     * Returns the injected field, so a call before it is set throws
     * UninitializedPropertyAccessException.
     */
    override fun androidInjector() = androidInjector

    /** Injected fields */

    @Inject
    lateinit var mediaCache: DownloadUtil

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var androidInjector: AndroidInjector<Any>

    @Inject
    lateinit var downloadRepository: DownloadRepository

    // Dependencies must be injected before super.onCreate()
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    /**
     * The app's one download manager (DownloadUtil's). DownloadService asks for it once per
     * process, so MediaDownloadListener is added once and records each finished download.
     */
    override fun getDownloadManager(): DownloadManager =
        mediaCache.getDownloadManager().also {
            it.addListener(MediaDownloadListener(this, this, mediaCache.getNotificationHelper(this)))
        }.manager

    /**
     * No job scheduler is declared for this service: downloads waiting on their requirements
     * resume only while the process lives.
     */
    override fun getScheduler(): Scheduler? = null

    /**
     * The progress notification shown while the service runs in the foreground, on the channel the
     * service was created with.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        DownloadNotificationHelper(this, SessionIdHolder.sessionId).buildProgressNotification(
            this,
            R.drawable.ic_app_logo_blue_25_24,
            null,
            null,
            downloads,
            notMetRequirements
        )
}
