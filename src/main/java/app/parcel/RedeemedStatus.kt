/*
 * Represents the redeemed lock state as one shared instance that parceling preserves. Nothing but
 * a marker int is written, and unparceling returns REDEEMED rather than a new object.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class RedeemedStatus private constructor(statusName: String, statusCode: Int) : LockState(statusName, statusCode) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val REDEEMED: RedeemedStatus = RedeemedStatus("redeemed", 0)
        @JvmField
        val CREATOR: Parcelable.Creator<RedeemedStatus> = object : Parcelable.Creator<RedeemedStatus> {
            override fun createFromParcel(source: Parcel): RedeemedStatus {
                // Consuming the marker keeps later reads from the same parcel aligned.
                source.readInt()
                return REDEEMED
            }

            override fun newArray(size: Int): Array<RedeemedStatus?> = arrayOfNulls(size)
        }
    }
}
