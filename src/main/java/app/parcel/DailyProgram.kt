/*
 * Defines the daily program, a parcelable program with one shared instance named daily.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class DailyProgram(name: String) : ParcelableProgram(name) {

    companion object {
        val DAILY = DailyProgram("daily")
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DailyProgram> = ParcelCreatorFactory(10) as Parcelable.Creator<DailyProgram>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the int 1 is written, so the name given to the constructor is not part of the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
