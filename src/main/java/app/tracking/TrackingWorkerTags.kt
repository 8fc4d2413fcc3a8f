/*
 * Holds one WorkManager logger tag built with the library's prefix.
 */
package app.tracking

import androidx.work.Logger

object TrackingWorkerTags {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
