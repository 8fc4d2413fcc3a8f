package app.enums

import app.course.items.CoursePreviewItem
import app.items2.ContentType
import app.parcel.NormalProgram
import app.parcel.ParcelableProgram
import app.parcel.SleepChallengeProgram
import app.wrap.StringResources

/**
 * The companion of the feed item that passes [index] (the variant is always 0): it gives that
 * item's view type, by which the adapters pick the item's holder.
 */
class CollectionTypeMapper(private val index: Int, private val variant: Int) {
    /** The item's view type, as the adapters read it. */
    val viewType: Int get() = typeId()

    fun typeId(): Int = when (index) {
        // SoundSection.TYPE_ID (app.items2, its view type: the same hash of its name)
        21 -> java.util.Objects.hash("UISound")
        25 -> CoursePreviewItem.TYPE_ID
        else -> throw IllegalArgumentException("No feed item at index $index/$variant")
    }

    companion object {
        /** The content kind a collection's result type names, as the bundle mapper heads its sections. */
        fun fromName(value: String): ContentType = ContentType.from(value)

        // The content the upgrade step shows for a locked session. The upgrade step is opened with
        // a program only (UpgradeAction.version), so the strings are not read here.

        /** The sleep challenge's upgrade content. */
        fun sleepContent(strings: StringResources): ParcelableProgram = SleepChallengeProgram.SLEEP_CHALLENGE

        /** The upgrade content of any other session. */
        fun defaultContent(strings: StringResources): ParcelableProgram = NormalProgram.NORMAL
    }
}
