package app.imageload

import app.model3.Quote
import com.daltetia.android.domain.usecase.common.MCQuote

/**
 * The quote as the screens and the daily quote widget show it: text, author and [source] as the
 * background image, as the playback mapper builds it from a single's quote.
 */
fun MCQuote.quoteToUi(source: String): Quote =
    Quote(id, text, attribution, source, sharePreview.url)
