package com.daltetia.android.mediaplayer.download

import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import download.DownloadUtil
import download.SessionIdHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.Logger
import offline.DownloadRepository
import u5.o_2
import javax.inject.Inject

class MCDownloadService :
    o_2(SessionIdHolder.sessionId),
    HasAndroidInjector {

    /**
     * Created on first access only; anything launched in this scope runs on the IO dispatcher, not
     * the main thread.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.IO) }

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
        com.bumptech.glide.d_2.t0(this)
        super.onCreate()
    }
}
