/*
 * Holds the locked state as a single instance; the private constructor allows no others.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class LockedStatus private constructor(statusName: String, statusCode: Int) : LockState(statusName, statusCode) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a marker int is written, and createFromParcel reads it back and returns LOCKED, so
        // a parceled state stays identical to the original.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val LOCKED: LockedStatus = LockedStatus("locked", 0)
        @JvmField
        val CREATOR: Parcelable.Creator<LockedStatus> = object : Parcelable.Creator<LockedStatus> {
            override fun createFromParcel(source: Parcel): LockedStatus {
                source.readInt()
                return LOCKED
            }

            override fun newArray(size: Int): Array<LockedStatus?> = arrayOfNulls(size)
        }
    }
}
