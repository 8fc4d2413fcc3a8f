/*
 * Carries a version string as a lock state with id 2. Unlike the singleton states, it parcels the
 * string itself, and CREATOR kind 2 builds a new instance from it.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class VersionType(
    @JvmField val version: String
) : LockState(version, 2), Parcelable {
    override fun getVersion(): String = version

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory(2)
    }
}
