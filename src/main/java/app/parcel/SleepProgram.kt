/*
 * Defines the sleep program, a parcelable program with one shared instance named sleep.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class SleepProgram(name: String) : ParcelableProgram(name) {

    companion object {
        val SLEEP = SleepProgram("sleep")
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SleepProgram> = ParcelCreatorFactory(13) as Parcelable.Creator<SleepProgram>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the int 1 is written; the name given to the constructor is not stored in the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
