package com.daltetia.android.data.local.annotation

/**
 * Marks the local data store; [value] names it.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalStore(val value: String = "local_store")
