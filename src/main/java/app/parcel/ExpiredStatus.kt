/*
 * Keeps the expired lock state as one shared instance across parceling. Only a marker int is
 * written, and reading returns EXPIRED, so identity comparisons still hold after a round-trip.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class ExpiredStatus private constructor(statusName: String, statusCode: Int) : LockState(statusName, statusCode) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val EXPIRED: ExpiredStatus = ExpiredStatus("expired", 0)
        @JvmField
        val CREATOR: Parcelable.Creator<ExpiredStatus> = object : Parcelable.Creator<ExpiredStatus> {
            override fun createFromParcel(source: Parcel): ExpiredStatus {
                // The marker is read only to keep the parcel position in step with writeToParcel.
                source.readInt()
                return EXPIRED
            }

            override fun newArray(size: Int): Array<ExpiredStatus?> = arrayOfNulls(size)
        }
    }
}
