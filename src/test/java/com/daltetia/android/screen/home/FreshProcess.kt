package com.daltetia.android.screen.home

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl

/**
 * What a new process starts with, before the lazy Application is created: Robolectric runs every test's
 * Application in one process, so the start-up, WorkManager and process-lifecycle singletons that an earlier
 * test's Application set up are dropped, and the program's start sets them up for this one as on a device.
 */
fun freshProcess() {
    setField(AppInitializer::class.java, null, "sInstance", null)
    setField(WorkManagerImpl::class.java, null, "sDefaultInstance", null)
    setField(WorkManagerImpl::class.java, null, "sDelegatedInstance", null)
    val owner = ProcessLifecycleOwner.get()
    mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "handler" to null,
        "registry" to LifecycleRegistry(owner)).forEach { (name, value) -> setField(owner.javaClass, owner, name, value) }
}

private fun setField(type: Class<*>, target: Any?, name: String, value: Any?) =
    type.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
