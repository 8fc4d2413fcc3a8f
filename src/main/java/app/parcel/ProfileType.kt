/*
 * Defines the profile lock state with id 3; a parcel holds one marker int, and CREATOR kind 6
 * returns the shared PROFILE instance for it.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class ProfileType(
    name: String,
    id: Int,
) : LockState(name, id), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        val PROFILE = ProfileType("profile", 3)

        @JvmField
        val CREATOR = ParcelCreatorFactory(6)
    }
}
