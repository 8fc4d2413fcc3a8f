package app.analytics2

import app.items.SubtitleText

/** A rating sheet step that carries data of its own (see [ItemViewEvent]). */
abstract class RatingStep {

    /** The week calendar step: the rated session's week, as its [calendarData] row tells it. */
    abstract class CALENDAR : RatingStep() {
        abstract val calendarData: SubtitleText
    }
}
