/*
 * Program describes one playable program: ids and text, its SingleMedia chapters, PlayerOptions,
 * duration and feature and ambience flags. writeToParcel emits every field in declaration order.
 * The list and the nested options are size-prefixed, and chapters and options are written inline
 * through their own writeToParcel.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory

/**
 * The class is open, so subclasses can replace the constructor values and writeToParcel.
 */
open class Program(
    val programId: String,
    val title: String = "",
    val author: String = "",
    @JvmField
    val chapters: List<SingleMedia> = emptyList(),
    val playerOptions: PlayerOptions = PlayerOptions(emptyList()),
    val label: String = "",
    val description: String,
    var isFeatured: Boolean = false,
    val coverImage: String?,
    val durationMs: Long,
    val hasAmbience: Boolean = playerOptions.actions.contains(Category.AMBIENCE),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory<Program>(26)
    }

    final override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.programId)
        dest.writeString(this.title)
        dest.writeString(this.author)
        // The chapter count tells a reader how many SingleMedia records follow.
        dest.writeInt(this.chapters.size)
        for (media in this.chapters) {
            media.writeToParcel(dest, flags)
        }
        this.playerOptions.writeToParcel(dest, flags)
        dest.writeString(this.label)
        dest.writeString(this.description)
        dest.writeInt(if (this.isFeatured) 1 else 0)
        // coverImage may be null, and writeString accepts null.
        dest.writeString(this.coverImage)
        dest.writeLong(this.durationMs)
        dest.writeInt(if (this.hasAmbience) 1 else 0)
    }
}
