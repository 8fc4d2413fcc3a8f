/*
 * Defines the joined lock state with id 1, parceled as one marker int that CREATOR kind 1 discards
 * before returning the shared JOINED instance.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class JoinedType(
    name: String,
    id: Int
) : LockState(name, id), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        val JOINED = JoinedType("joined", 1)

        @JvmField
        val CREATOR = ParcelCreatorFactory(1)
    }
}
