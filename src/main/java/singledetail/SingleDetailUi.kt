package singledetail

import app.feed.FeedItem
import app.items2.ContentType
import app.model3.Playback

/**
 * A single's details as its detail screen shows them: the content's id and type, the play button's
 * text (the sheets' playButtonTextLiveData), the playback with the variant chosen in it, and the rows.
 */
class SingleDetailUi(
    val contentId: String?,
    val contentType: ContentType,
    val header: Any?,
    val playback: Playback?,
    val selectedVariantId: String?,
    val others: List<FeedItem>
)
