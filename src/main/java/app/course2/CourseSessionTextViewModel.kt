/*
 * Resolves which text item of the current course session to show, fills the page info from its
 * metadata, and only then reports the screen ready.
 */
package app.course2

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import app.api.CourseSessionPresenter
import app.parcel.ScreenType
import logging.Logger2 as Logger
import media.queue.TextListItem
import ui.Analytics2 as Analytics
import workflow.WorkflowViewModel

class CourseSessionTextViewModel(
    logger: Logger,
    analytics: Analytics
) : WorkflowViewModel(logger, analytics) {

    /**
     * Set by CourseSessionTextFragment from its arguments and matched against each activity's
     * position.
     */
    var order = CourseSessionTextFragment.DEFAULT_ORDER

    val selectedItem = o0<TextListItem>()

    @Override
    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.COURSE_ACTIVITY_TEXT
    }

    @Override
    override fun setupComponents() {
        val presenter = masterCommListener as CourseSessionPresenter?
        val session = presenter?.session

        // The first text item whose position equals order wins. With order 2 and activities [video
        // at 2, text at 1, text at 2], the third is chosen. A missing presenter, a missing session
        // or no match all give null.
        val item: TextListItem? = session?.activities?.firstOrNull { it is TextListItem && it.position == order } as? TextListItem

        selectedItem.k(item)

        // A missing item or missing metadata leaves empty strings rather than null.
        pageInfo.d = item?.metadata?.id ?: ""
        pageInfo.e = item?.metadata?.title ?: ""
        pageInfo.f = item?.metadata?.type ?: ""

        setScreenReady(true)
    }
}
