/*
 * Defines the tiered program, a parcelable program with one shared instance named tiered.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class TieredProgram(name: String) : ParcelableProgram(name) {

    companion object {
        val TIERED = TieredProgram("tiered")
        /**
         * The creator comes from ParcelCreatorFactory(16) and is cast without a check to this
         * class's creator type.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TieredProgram> = ParcelCreatorFactory(16) as Parcelable.Creator<TieredProgram>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
