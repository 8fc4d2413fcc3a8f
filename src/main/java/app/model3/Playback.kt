/*
 * Playback is one playable entry: its Program variants, an optional Quote, flags, ids, its
 * CollectionSummary and an optional upgrade target. writeToParcel flattens all of these into a
 * Parcel in declaration order, nesting Quote and CollectionSummary through their own
 * writeToParcel.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

/**
 * As a data class, its equals and hashCode cover all nine properties, including the mutable
 * variants and isFavourite. Changing either changes the hash.
 */
data class Playback(
    var variants: List<Program>,
    val quote: Quote?,
    var isFavourite: Boolean,
    val singleId: String,
    val singleType: String,
    val locked: Boolean,
    val isAlreadyPlayed: Boolean,
    val metadata: CollectionSummary,
    val upgradeTo: MCUpgradeTo?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory<Playback>(22)
    }

    final override fun describeContents(): Int = 0

    /**
     * This replaces the generated toString with a "UIPlayback" prefix but lists the same nine
     * fields.
     */
    override fun toString(): String =
        "UIPlayback(variants=$variants, quote=$quote, isFavourite=$isFavourite, singleId=$singleId, singleType=$singleType, locked=$locked, isAlreadyPlayed=$isAlreadyPlayed, metadata=$metadata, upgradeTo=$upgradeTo)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.variants.size)
        for (media in this.variants) {
            // writeParcelable records each variant's class name before its data. Quote and
            // metadata below are instead written inline with no class name.
            dest.writeParcelable(media, flags)
        }
        val quote = this.quote
        // A nullable field is written as a 1/0 presence flag, and the quote body follows only when
        // the flag is 1.
        if (quote != null) {
            dest.writeInt(1)
            quote.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // Each boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(if (this.isFavourite) 1 else 0)
        dest.writeString(this.singleId)
        dest.writeString(this.singleType)
        dest.writeInt(if (this.locked) 1 else 0)
        dest.writeInt(if (this.isAlreadyPlayed) 1 else 0)
        this.metadata.writeToParcel(dest, flags)
        val upgradeTo = this.upgradeTo
        if (upgradeTo != null) {
            dest.writeInt(1)
            // Only the upgrade target's name string is sent after its presence flag.
            dest.writeString(upgradeTo.name)
        } else {
            dest.writeInt(0)
        }
    }
}
