package app.imageload

import app.model3.Category
import app.model3.CollectionSummary
import app.model3.MediaType
import app.model3.Playback
import app.model3.PlayerOptions
import app.model3.Program
import app.model3.Quote
import app.model3.SingleMedia
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCMediaType
import com.daltetia.android.domain.usecase.common.MCPlayerAction
import com.daltetia.android.domain.usecase.common.MCSingle
import content.ContentSource

/**
 * The playable form of [single]: one [Program] per variant, its chapters laid end to end as
 * [SingleMedia], with the single's quote and user state. [feedId], when given, is the feed,
 * bundle or challenge the single was opened from; it replaces the metadata's own.
 */
fun singleToPlayback(
    single: MCSingle,
    source: ContentSource,
    metadata: CollectionMetadata,
    feedId: String? = null
): Playback {
    val userData = single.userData
    val author = single.owner.fullName
    val variants = single.variants.map { variant ->
        var startMs = 0L
        val chapters = variant.chapters.map { media ->
            val endMs = startMs + media.durationInSec * 1000L
            SingleMedia(
                id = media.id,
                startMs = startMs,
                endMs = endMs,
                url = media.source.url,
                type = if (media.type == MCMediaType.VIDEO) MediaType.VIDEO else MediaType.AUDIO,
                initialFrame = media.initialFrame.url,
                label = media.chapterLabel,
                rating = single.ratings.average?.toFloat() ?: 0f,
                background = media.backgroundFullWidthImage.url,
                cardImage = single.mediumCellImage.url,
                preview = null,
                locked = userData.locked,
                completed = userData.lastPlayedPercent >= 100,
                variantTitle = variant.label,
                variantAuthor = author,
                speed = 1f,
                transcriptUrl = media.transcript.url,
            ).also { startMs = endMs }
        }
        Program(
            programId = variant.id,
            title = single.title,
            author = author,
            chapters = chapters,
            playerOptions = PlayerOptions(
                variant.playerOptions.actions.filter { it == MCPlayerAction.AMBIENCE }.map { Category.AMBIENCE }
            ),
            label = variant.label,
            description = variant.description,
            coverImage = single.fullCoverImage.url,
            durationMs = startMs,
        )
    }
    return Playback(
        variants = variants,
        quote = single.quote?.let {
            Quote(it.id, it.text, it.attribution, single.fullCoverImage.url, it.sharePreview.url)
        },
        isFavourite = userData.isFavourite,
        singleId = single.id,
        singleType = single.singleType.name,
        locked = userData.locked,
        isAlreadyPlayed = userData.lastPlayedAt != null,
        metadata = CollectionSummary(
            teacher = author,
            singleTags = single.tags,
            singleSource = source,
            collectionMetadata = CollectionMetadata(
                metadata.id, metadata.title, metadata.index, metadata.itemIndex, metadata.skipModal,
                feedId ?: metadata.feedId
            ),
            title = single.title,
            subtitle = single.label,
        ),
        upgradeTo = userData.upgradeTo,
    )
}
