/*
 * Runs one startup job selected by kind. Kind 0 syncs app locales on SDK 33 and later, skipping
 * the work once a component's enabled setting is 1, and always sets AppDelegate.localesSynced.
 * Kind 1 passes kind 2 to a new single-thread executor, so the install in kind 2 runs off the
 * caller's thread. Any other kind makes calls on the object from com.bumptech.glide.b_2.a and
 * asserts the main thread first.
 */
package app.handlers

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.LocaleList
import app.callbacks.TaskCallback
import app.collection.WeakRefListIterator
import app.components.ComponentUtils
import app.locale.LocaleListWrapper
import app.locale.LocaleSet
import app.storage.LocaleStorage
import app.threads.ThreadUtils
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class StartupTask(@JvmField val context: Context, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    val componentName = ComponentName(this.context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // Once the setting below has been written as 1, later runs skip this whole
                    // block.
                    if (this.context.packageManager.getComponentEnabledSetting(componentName) != 1) {
                        val localeSet = if (Build.VERSION.SDK_INT < 33) {
                            AppDelegate.requestedLocales ?: LocaleSet.EMPTY
                        } else {
                            val sWeakReferencesIterator = WeakRefListIterator(AppDelegate.activeDelegates)
                            var found: LocaleSet? = null
                            // The first live delegate with a context decides
                            while (sWeakReferencesIterator.hasNext()) {
                                // If the chosen delegate's locale service is null, the search
                                // still stops and the result is EMPTY.
                                val appDelegate = (sWeakReferencesIterator.next() as WeakReference<*>).get() as AppDelegate? ?: continue
                                val hostContext: Context = (appDelegate as AppWindowDelegate).hostContext ?: continue
                                val systemService: Any? = hostContext.getSystemService("locale")
                                if (systemService != null) {
                                    val list: LocaleList = ShareAction.getLocales(systemService)
                                    found = LocaleSet(LocaleListWrapper(list))
                                }
                                break
                            }
                            found ?: LocaleSet.EMPTY
                        }
                        // Stored tags from LocaleStorage are applied only when no app locales are
                        // set yet, so locales already in place are never overwritten.
                        if (localeSet.locales.isEmpty()) {
                            val storedTags = LocaleStorage.readLocales(this.context)
                            val systemService2 = this.context.getSystemService("locale")
                            if (systemService2 != null) {
                                ShareAction.setLocales(systemService2, ToggleAction.forLanguageTags(storedTags))
                            }
                        }
                        this.context.packageManager.setComponentEnabledSetting(
                            componentName,
                            1,
                            1
                        )
                    }
                }
                AppDelegate.localesSynced = true
            }

            1 -> {
                // Core size 0 with a 0 ms keep-alive lets the single worker thread end once its
                // queue is empty.
                ThreadPoolExecutor(
                    0,
                    1,
                    0,
                    TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue<Runnable>()
                ).execute(StartupTask(this.context, 2))
            }

            2 -> {
                ComponentUtils.install(this.context, TaskCallback(13), ComponentUtils.defaultOptions, false)
            }

            else -> {
                val context = this.context
                val glide = com.bumptech.glide.b_2.a(context)
                glide.javaClass
                // Checked before any of the three calls below, so those calls run only on the main
                // thread.
                ThreadUtils.assertMainThread()
                glide.e.e(0L)
                glide.d.U()
                glide.v.a()
            }
        }
    }
}
