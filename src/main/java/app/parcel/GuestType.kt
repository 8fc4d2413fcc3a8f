/*
 * Defines the guest lock state with id 1; writeToParcel stores a marker int, and CREATOR kind 0
 * returns the shared GUEST instance rather than a copy.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class GuestType(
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
        val GUEST = GuestType("guest", 1)

        @JvmField
        val CREATOR = ParcelCreatorFactory(0)
    }
}
