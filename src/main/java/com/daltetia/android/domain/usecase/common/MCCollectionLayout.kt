/*
 * Lists the collection layouts, maps free-form names onto them and groups them through three
 * predicates.
 */
package com.daltetia.android.domain.usecase.common

import java.util.Locale

enum class MCCollectionLayout {
    SCROLL,
    SNAP_SCROLL,
    SHORT_LIST,
    FULL_LIST,
    CHECK_LIST,
    IN_PROGRESS,
    GRID_2,
    SHORT_GRID_2,
    GRID_1,
    SHORT_GRID_1,
    HORIZONTAL_GRID_2,
    PLAYLIST,
    UNKNOWN;

    companion object {
        fun from(value: String?): MCCollectionLayout {
            return try {
                // Matching ignores case through Locale.ROOT, so "grid_2" gives GRID_2; null or any
                // name matching no constant ends as UNKNOWN.
                MCCollectionLayout.valueOf(value?.uppercase(Locale.ROOT) ?: "")
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
        }

        fun MCCollectionLayout.isHorizontalScroll(): Boolean {
            return this == SCROLL || this == SNAP_SCROLL || this == IN_PROGRESS || this == HORIZONTAL_GRID_2
        }

        fun MCCollectionLayout.isSeeAllLayout(): Boolean {
            // SHORT_LIST also satisfies isShortLayout, so the two groupings overlap.
            return this == SHORT_LIST || this == CHECK_LIST || this == FULL_LIST
        }

        fun MCCollectionLayout.isShortLayout(): Boolean {
            return this == SHORT_GRID_2 || this == SHORT_GRID_1 || this == SHORT_LIST
        }
    }
}
