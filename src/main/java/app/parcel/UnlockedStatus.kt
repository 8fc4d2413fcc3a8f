/*
 * Makes the unlocked state a singleton that survives parceling. The private constructor stops
 * other instances, so callers may compare by identity.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class UnlockedStatus private constructor(statusName: String, statusCode: Int) : LockState(statusName, statusCode) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val UNLOCKED: UnlockedStatus = UnlockedStatus("unlocked", 0)
        @JvmField
        val CREATOR: Parcelable.Creator<UnlockedStatus> = object : Parcelable.Creator<UnlockedStatus> {
            override fun createFromParcel(source: Parcel): UnlockedStatus {
                // Reads back the marker written by writeToParcel, then returns the shared UNLOCKED
                // instead of building a new object.
                source.readInt()
                return UNLOCKED
            }

            override fun newArray(size: Int): Array<UnlockedStatus?> = arrayOfNulls(size)
        }
    }
}
