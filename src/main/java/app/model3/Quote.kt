/*
 * Quote holds a quote's id, text, attribution, background and share preview, and writes these five
 * strings to a Parcel in that fixed order.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory

class Quote(
    val quoteId: String,
    val quote: String,
    val quoteBy: String,
    val background: String,
    val sharePreview: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory<Quote>(25)
    }

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        // No field is optional, so no presence flags or counts are written.
        dest.writeString(this.quoteId)
        dest.writeString(this.quote)
        dest.writeString(this.quoteBy)
        dest.writeString(this.background)
        dest.writeString(this.sharePreview)
    }
}
