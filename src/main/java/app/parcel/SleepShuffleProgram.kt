/*
 * Defines the sleep shuffle program, a parcelable program with one shared instance named
 * sleep_shuffle and a factory-made creator.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class SleepShuffleProgram(name: String) : ParcelableProgram(name) {

    companion object {
        val SLEEP_SHUFFLE = SleepShuffleProgram("sleep_shuffle")
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SleepShuffleProgram> = ParcelCreatorFactory(15) as Parcelable.Creator<SleepShuffleProgram>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes just the int 1, so the name is not carried in the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
