/*
 * Course session row holder that replaces the base state-icon lookup with a fixed table keyed by
 * the session state's ordinal, returning null when no icon is shown.
 */
package app.feed4

import feed.FeedListener as ContentItemListener
import app.course.items.SessionState
import app.databinding.ItemCardBinding as ItemCourseSessionBinding
import logging.Logger2 as Logger
import app.theme2.Theme
import app.contract.ViewThemeFactory
import com.daltetia.android.R

class CourseStateIconBinder(
    binding: ItemCourseSessionBinding,
    listener: ContentItemListener,
    logger: Logger,
    themeFactory: ViewThemeFactory,
    theme: Theme
) : ItemViewHolder(binding, listener, logger, themeFactory, theme) {
    override fun getStateIconRes(state: SessionState): Int? {
        // Ordinals 0 to 3 map to play, lock, watched and no icon; reordering SessionState's
        // constants shifts this table.
        return when (state.ordinal) {
            0 -> R.drawable.ic_play_blue_17_19
            1 -> R.drawable.ic_lock_grey
            2 -> R.drawable.ic_watched_blue_21_21
            3 -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
