/*
 * Defines the challenge lock state as a Parcelable that writes only a marker int; CREATOR kind 8
 * reads it back as the shared CHALLENGE instance.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class ChallengeType(
    name: String
) : LockState(name), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        val CHALLENGE = ChallengeType("challenge")

        @JvmField
        val CREATOR = ParcelCreatorFactory(8)
    }
}
