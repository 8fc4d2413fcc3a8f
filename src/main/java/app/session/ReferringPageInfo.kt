/*
 * Carries the page, content type, content id and collection id that led to a screen, and passes
 * them across Android parcels. On construction the four values are copied into an ordered map
 * under fixed keys. That map is a snapshot: assigning the content type or id later does not change
 * it. writeToParcel and CREATOR must keep the same field order, and any null read back from a
 * parcel becomes an empty string.
 */
package app.session

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory
import java.util.LinkedHashMap

class ReferringPageInfo(
    private val referringPage: String,
    var referringContentType: String,
    var referringContentID: String,
    private val referringCollectionID: String

) : Parcelable {

    val referrerParams = LinkedHashMap<String, String>()
        .also {
            it["referring_page"] = referringPage
            it["referring_content_type"] = referringContentType
            it["referring_content_id"] = referringContentID
            it["referring_collection_id"] = referringCollectionID
        }

    /**
     * Used when only the page is known; the other three fields and their map entries are empty
     * strings.
     */
    constructor(referringPage: String) : this(referringPage, "", "", "")

    /** The referring raw value a share prompt recommends: the referring content id. */
    val referringRawValue: String get() = referringContentID

    /** The referring item id a share prompt recommends: the referring collection id. */
    val referringItemId: String get() = referringCollectionID

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(referringPage)
        out.writeString(referringContentType)
        out.writeString(referringContentID)
        out.writeString(referringCollectionID)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ReferringPageInfo> = ParcelCreatorFactory {
            ReferringPageInfo(
                it.readString().orEmpty(),
                it.readString().orEmpty(),
                it.readString().orEmpty(),
                it.readString().orEmpty()
            )
        }
    }
}
