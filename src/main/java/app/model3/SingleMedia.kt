/*
 * SingleMedia is one chapter or media segment: its time range, url, type, display text and images,
 * ratings and flags, speed and transcript url. writeToParcel writes all eighteen fields in
 * declaration order. Booleans become 1/0 ints, and the type writes itself inline.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory

class SingleMedia(
    val id: String,
    val startMs: Long,
    val endMs: Long,
    val url: String,
    val type: MediaType,
    val initialFrame: String,
    val label: String,
    val rating: Float,
    val background: String,
    val cardImage: String,
    val preview: String?,
    val locked: Boolean,
    val completed: Boolean,
    val variantTitle: String,
    val variantAuthor: String,
    val speed: Float,
    val transcriptUrl: String,
    /** Whether the chapter is skipped when the media plays again (a replay). */
    val skipOnReplay: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory<SingleMedia>(20)
    }

    override fun describeContents(): Int = 0

    /**
     * A reader has to read the values back in exactly this order, since no field names or tags are
     * written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeLong(this.startMs)
        dest.writeLong(this.endMs)
        dest.writeString(this.url)
        // The MediaType writes its own data at this point in the stream.
        this.type.writeToParcel(dest, flags)
        dest.writeString(this.initialFrame)
        dest.writeString(this.label)
        dest.writeFloat(this.rating)
        dest.writeString(this.background)
        dest.writeString(this.cardImage)
        // preview is the only nullable field here, and writeString accepts null.
        dest.writeString(this.preview)
        dest.writeInt(if (this.locked) 1 else 0)
        dest.writeInt(if (this.completed) 1 else 0)
        dest.writeString(this.variantTitle)
        dest.writeString(this.variantAuthor)
        dest.writeFloat(this.speed)
        dest.writeString(this.transcriptUrl)
        // skipOnReplay defaults to false, so callers that leave it out still write 0 here.
        dest.writeInt(if (this.skipOnReplay) 1 else 0)
    }
}
