package com.daltetia.android.data.local.annotation

/**
 * Marks the offline media ids store; [value] names it.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class OfflineMediaIdsStore(val value: String = "offline_media_ids_store")
