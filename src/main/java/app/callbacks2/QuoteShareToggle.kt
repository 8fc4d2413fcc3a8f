package app.callbacks2

import app.sharing.QuoteShareParams

/**
 * What a quote share is told once its image settles, shown (true) or not (false): the listener the
 * screen handed the share (the loading-state callback that ends its loading), taking the flag as its
 * result; null when the screen handed none.
 */
val QuoteShareParams.onToggled: ((Boolean) -> Unit)?
    get() = shareSuccessListener?.let { listener -> { shown: Boolean -> listener(shown) } }
