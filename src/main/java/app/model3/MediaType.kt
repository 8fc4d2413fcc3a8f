package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory

/** Whether a single plays as video or audio. Parcelled as its name. */
enum class MediaType : Parcelable {
    VIDEO,
    AUDIO;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory<MediaType>(21)
    }
}
