package app.sqlite

/** Room's multi-instance invalidation service interface (AIDL), under the name the connection uses. */
typealias InvalidationService = androidx.room.IMultiInstanceInvalidationService
