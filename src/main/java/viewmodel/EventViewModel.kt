package viewmodel

import androidx.appcompat.widget.u3_2
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import logging.Logger2
import ui.Analytics2

/** A view model that hands one-time events to its screen through [singleEvent] (the DI binds it as FeatureViewModel). */
class EventViewModel(logger: Logger2, analytics: Analytics2) : BaseViewModel(logger, analytics) {

    /** Each event is seen once; the DI gives every instance its own. */
    var singleEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    /** No screen of this view model names a page type, so the page info keeps its defaults. */
    override fun populatePageInfo(page: u3_2) {}
}
