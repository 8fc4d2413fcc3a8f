package app.tracking

import androidx.work.v_2

object TrackingWorkerTags {
    /**
     * Built once when the object is first loaded, then shared.
     */
    @JvmField
    val TAG: String = v_2.f("ConstraintTrkngWrkr")
}
