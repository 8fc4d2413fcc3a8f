package app.model3

import android.os.Parcel
import android.os.Parcelable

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
        val CREATOR: Parcelable.Creator<MediaType> = object : Parcelable.Creator<MediaType> {
            override fun createFromParcel(source: Parcel): MediaType = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<MediaType?> = arrayOfNulls(size)
        }
    }
}
