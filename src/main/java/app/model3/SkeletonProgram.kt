/*
 * SkeletonProgram is a Program with fixed values: id "skeleton", description "description", no
 * cover image and zero duration. When parceled, it writes only the single int 1, not Program's
 * fields.
 */
package app.model3

import android.os.Parcel
import app.parcel.ParcelCreatorFactory

class SkeletonProgram : Program("skeleton", description = "description", coverImage = null, durationMs = 0L) {
    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory<SkeletonProgram>(27)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
