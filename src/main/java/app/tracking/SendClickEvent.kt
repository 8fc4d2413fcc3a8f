package app.tracking

import ui.Analytics2

/** A tap on the button [buttonId] labelled [buttonText] on the page [pageId]. */
fun Analytics2.sendClickEvent(pageId: String, buttonText: String, buttonId: String) =
    trackButtonTapped(pageId, null, buttonText, buttonId)
