/*
 * Collection2 holds a collection's header fields and its list of Playback entries, and writes them
 * into a Parcel. The item count goes first, then each Playback, then count, cover image, title,
 * author and id, so a reader must consume them in that order.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory

class Collection2(
    val count: Int,
    val coverImage: String,
    val title: String,
    val author: String,
    val collectionId: String,
    val items: List<Playback>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory<Collection2>(24)
    }

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells a reader how many Playback records follow. An empty list writes 0
        // and no records.
        dest.writeInt(this.items.size)
        for (playback in this.items) {
            playback.writeToParcel(dest, flags)
        }
        dest.writeInt(this.count)
        dest.writeString(this.coverImage)
        dest.writeString(this.title)
        dest.writeString(this.author)
        dest.writeString(this.collectionId)
    }
}
