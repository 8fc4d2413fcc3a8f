package app.moments

import app.feed.items.DailyMomentItem

/** A daily-moment feed item, whatever its payload type. */
typealias DailyMomentTypes = DailyMomentItem<*>
