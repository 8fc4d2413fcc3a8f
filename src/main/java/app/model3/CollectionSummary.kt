/*
 * CollectionSummary carries the descriptive data of one item: teacher, tags, source, collection
 * metadata, title and an optional subtitle. writeToParcel writes these six values in declaration
 * order, with no count or presence prefixes except inside writeStringList.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import content.ContentSource

class CollectionSummary(
    val teacher: String,
    val singleTags: List<String>,
    val singleSource: ContentSource,
    val collectionMetadata: CollectionMetadata,
    val title: String,
    var subtitle: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory<CollectionSummary>(19)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.teacher)
        dest.writeStringList(this.singleTags)
        // Only the source's name string is written, so the receiving side must map that name back
        // to a ContentSource.
        dest.writeString(this.singleSource.name)
        // writeSerializable requires the CollectionMetadata object to be Serializable at runtime.
        dest.writeSerializable(this.collectionMetadata)
        dest.writeString(this.title)
        // subtitle is mutable and may be null. Whatever value it holds when writing happens is
        // what gets sent.
        dest.writeString(this.subtitle)
    }
}
