/*
 * PlayerOptions wraps a list of Category actions and writes it to a Parcel as a size followed by
 * one name string per category. For example, a list with two categories writes 2 and then two
 * strings.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory

class PlayerOptions(
    val actions: List<Category>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory<PlayerOptions>(23)
    }

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.actions.size)
        for (category in this.actions) {
            // Only the category name is written, so the reader must rebuild each Category from its
            // name.
            dest.writeString(category.name)
        }
    }
}
