/*
 * Builds a variant's data and, on construction, shifts each chapter's canSkipTo flag one chapter
 * earlier.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class MCSingleVariant(
        val id: String = "",
        val label: String = "",
        val description: String = "",
        val duration: Int = -1,
        val chapters: List<MCMedia> = emptyList(),
        val playerOptions: MCPlayerOptions = MCPlayerOptions(),
        val userData: MCSingleVariantUserData = MCSingleVariantUserData(),
) {
    init {
        refreshChaptersData()
    }

    // Copies each chapter's canSkipTo flag onto the chapter before it.
    private fun refreshChaptersData() {
        // Each flag is read before it is overwritten, so flags a, b, c become b, c, c, with the
        // last chapter keeping its own; the MCMedia objects are changed in place.
        chapters.forEachIndexed { index, media ->
            chapters.getOrNull(index - 1)?.canSkipTo = media.canSkipTo
        }
    }
}
