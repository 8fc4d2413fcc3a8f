/*
 * Carries one page of account content across Android parcels: writeToParcel flattens the fields in
 * a fixed order, and CREATOR reads them back in that same order to rebuild the object. The
 * nullable order travels behind a presence flag. pageVersion travels as a nested Parcelable that
 * defaults to NormalProgram.NORMAL.
 */
package app.account

import android.os.Parcel
import android.os.Parcelable
import app.parcel.NormalProgram
import app.parcel.PageVersion
import app.parcel.ParcelCreatorFactory

class PageContent(
    var id: String? = null,
    var slug: String? = null,
    var title: String? = null,
    var imageUrl: String? = null,
    var description: String? = null,
    var subtitle: String? = null,
    var body: String? = null,
    val footer: String? = null,
    var order: Int? = null,
    var link: String? = null,
    var pageVersion: PageVersion = NormalProgram.NORMAL,
    var extra: String? = null,
) : Parcelable {

    /**
     * Returns 0 because no field is a file descriptor or other object that needs a content flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here must be matched by a read at the same position in CREATOR. Adding, dropping
     * or reordering a field on one side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.slug)
        out.writeString(this.title)
        out.writeString(this.imageUrl)
        out.writeString(this.description)
        out.writeString(this.subtitle)
        out.writeString(this.body)
        out.writeString(this.footer)

        // Parcel has no nullable int, so a 0 or 1 flag comes first. An order of 3 writes 1 and
        // then 3, while null writes only 0.
        if (this.order == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.order!!)
        }

        out.writeString(this.link)
        // pageVersion is declared non-null, so the reading side asserts the nested parcelable
        // non-null before passing it to the constructor.
        out.writeParcelable(this.pageVersion, flags)
        out.writeString(this.extra)
    }

    companion object {

        @JvmField
        val CREATOR = ParcelCreatorFactory<PageContent>{

            val mId = it.readString() as String?
            val mSlug = it.readString() as String?
            val mTitle = it.readString() as String?
            val mImageUrl = it.readString() as String?
            val mDescription = it.readString() as String?
            val mSubTitle = it.readString() as String?
            val mBody = it.readString() as String?
            val mFooter = it.readString() as String?

            val isOrderExist = it.readInt()
            // Only a flag of exactly 1 consumes the following int. Any other flag leaves order
            // null and reads nothing more for it.
            val mOrder: Int? = if (isOrderExist == 1) {
                it.readInt()
            } else {
                null
            } as Int?

            val mLink = it.readString() as String?
            val mPageVersion = it.readParcelable(PageVersion::class.java.classLoader) as PageVersion?
            val mExtra = it.readString() as String?

            return@ParcelCreatorFactory PageContent(mId, mSlug, mTitle, mImageUrl, mDescription, mSubTitle, mBody, mFooter, mOrder, mLink, mPageVersion!!, mExtra)
        }

    }

}
