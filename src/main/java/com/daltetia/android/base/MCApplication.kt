package com.daltetia.android.base

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import app.di2.ApplicationComponent
import app.graphql.CachePolicyMapper
import app.lifecycle.AppLifecycleObserver
import app.reporting.CrashReporter
import com.daltetia.android.widget.WidgetUpdateWorker
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import logging.Logger2
import messaging.CustomerMessaging
import ui.Analytics2
import java.util.concurrent.TimeUnit

/**
 * The application. At start it builds the application component, which fills the fields below;
 * the activities, fragments, services and widgets then find their injectors here
 * ([androidInjector]), and the app's lifecycle observer follows the whole process.
 */
class MCApplication : Application(), HasAndroidInjector {

    /** Injects each activity, fragment, service and widget the component knows. */
    var androidInjector: AndroidInjector<Any>? = null

    /** Tracks the install and updates the time zone as the app comes and goes. */
    lateinit var applicationLifecycleObserver: AppLifecycleObserver

    lateinit var logger: Logger2

    lateinit var customerMessaging: CustomerMessaging

    lateinit var appAnalytics: Analytics2

    /** The crash reporter, for what fails outside any screen. */
    lateinit var fallbackSource: CrashReporter

    override fun androidInjector(): AndroidInjector<Any>? = androidInjector

    override fun onCreate() {
        super.onCreate()
        // What the platform does with the manifest's start-up provider before the app starts, where it has not:
        // WorkManager and the process lifecycle initialize from its entries.
        if (!AppInitializer.getInstance(this).isEagerlyInitialized(WorkManagerInitializer::class.java)) {
            val info = packageManager.getProviderInfo(ComponentName(this, InitializationProvider::class.java), PackageManager.GET_META_DATA)
            InitializationProvider().attachInfo(this, info)
        }
        // What Firebase's start provider does on a device, before the component's services ask for it.
        FirebaseApp.initializeApp(this)
        // What the Facebook SDK's init provider does on a device (its keys are placeholders: res/values/facebook.xml).
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        // The data module's document kind is read only by the operations, not by the component.
        ApplicationComponent(CachePolicyMapper(0, 0), app.graphql.Companion(), this).injectMembers(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationLifecycleObserver)
        // The home-screen widgets refresh every hour: their daily and quote change at set hours of the day.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            WIDGET_UPDATE_WORK, ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<WidgetUpdateWorker>(1, TimeUnit.HOURS).build()
        )
    }

    companion object {
        /** The unique name of the widgets' periodic refresh. */
        const val WIDGET_UPDATE_WORK = "WidgetUpdateWorker"
    }
}
