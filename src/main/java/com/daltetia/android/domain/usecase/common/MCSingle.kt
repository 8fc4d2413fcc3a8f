/*
 * Models one content item that Moshi parses from JSON, passing its id up to MCBaseResult. Every
 * parameter has a default, so MCSingle() gives an empty placeholder; MCSingleActivity relies on
 * this. relatedCollections, tags and releaseDate are vars, so they can be replaced after parsing.
 * The mediumCellImage getter returns widgetMomentImage whenever singleType is MOMENT, so the
 * stored value is seen only for other types.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
@Keep
class MCSingle(
    id: String = "",
    val singleType: MCSingleType = MCSingleType.UNKNOWN,
    val title: String = "",
    val description: String = "",
    val fullCoverImage: MCSignedUrl = MCSignedUrl(),
    val mediumCoverImage: MCSignedUrl = MCSignedUrl(),
    mediumCellImage: MCSignedUrl = MCSignedUrl(),
    val smallSquareCoverImage: MCSignedUrl = MCSignedUrl(),
    val widgetMomentImage: MCSignedUrl = MCSignedUrl(),
    val quote: MCQuote? = null,
    val owner: MCProducer = MCProducer(),
    val contributors: List<MCContributor> = emptyList(),
    val userData: MCSingleUserData = MCSingleUserData(upgradeTo = null),
    val course: MCCourse = MCCourse(),
    var relatedCollections: List<MCCollection> = emptyList(),
    var tags: List<String> = emptyList(),
    var releaseDate: Date? = null,
    val deeplink: String = "",
    val isNew: Boolean = false,
    val label: String? = null,
    val shortLabel: String? = null,
    val ratings: MCRating = MCRating(),
    val variants: List<MCSingleVariant> = emptyList(),
    val webLink: String = "",
) : MCBaseResult(id) {

    companion object {
        /**
         * As const vals, these tag strings are inlined where they are used.
         */
        const val TAG_VIDEO = "video"
        const val TAG_BREATH_WORK = "breathwork"
    }

    // Moments use their widget image as the cell image
    var mediumCellImage = mediumCellImage
        get() = if (singleType == MCSingleType.MOMENT) widgetMomentImage else field
}
