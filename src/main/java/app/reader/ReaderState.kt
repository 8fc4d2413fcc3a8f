package app.reader

import android.os.Parcel
import android.os.Parcelable

/**
 * Where the reader of an article stands: its scroll [position]. Parcelled as that one int, which
 * the shared creator reads back after building the state.
 */
class ReaderState() : Parcelable {

    var position: Int = 0

    /** Built from a parcel whose only field, the position, the creator reads itself. */
    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
    }
}
