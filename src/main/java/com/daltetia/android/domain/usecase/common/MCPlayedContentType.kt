/*
 * Kinds of content that can be played, with NONE for no content.
 */
package com.daltetia.android.domain.usecase.common

enum class MCPlayedContentType {
    MEDITATION,
    ARTICLE,
    AUDIO,
    NONE,
}
