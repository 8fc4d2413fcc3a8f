package com.daltetia.android.data.local.annotation

/**
 * Marks the offline data store; [value] names it.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class OfflineDataStore(val value: String = "offline_data_store")
