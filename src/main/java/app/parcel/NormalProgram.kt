/*
 * Defines the normal program, a parcelable program with one shared instance named normal.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class NormalProgram(name: String) : ParcelableProgram(name) {

    companion object {
        val NORMAL = NormalProgram("normal")
        /**
         * The creator comes from ParcelCreatorFactory(11) and is cast without a check to this
         * class's creator type.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<NormalProgram> = ParcelCreatorFactory(11) as Parcelable.Creator<NormalProgram>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
