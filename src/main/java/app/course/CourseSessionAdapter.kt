package app.course

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.api.CourseSessionPresenter
import app.course2.CourseSessionTextFragment
import logging.Logger2 as Logger
import media.queue.MediaItem
import navigation.masterArguments
import pager.BasePagerAdapter

class CourseSessionAdapter(
    private val logger: Logger,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val sessionId: Long
) : BasePagerAdapter(fragmentManager, lifecycle) {

    var activities: List<Any> = emptyList()

    /**
     * Logs on every call. The count always equals the current size of activities, so an empty list
     * shows no pages.
     */
    override fun getItemCount(): Int {
        logger.log(TAG, "course session activities count: ${activities.size}")
        return activities.size
    }

    /**
     * The page of the activity at [position]: its text screen, a child of the session screen (the
     * master is the session's presenter, opened with [sessionId]), showing the text activity whose
     * order is that activity's; a playable activity's page shows no text.
     */
    override fun createFragment(position: Int): Fragment = CourseSessionTextFragment().apply {
        arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", CourseSessionPresenter::class.java, "CONNECTION_ID", sessionId)
            .apply {
                putBoolean("IS_CHILD_FRAGMENT", true)
                putInt("order", (activities[position] as? MediaItem)?.position ?: position)
            }
    }

    companion object {
        val TAG = CourseSessionAdapter::class.java.simpleName
    }
}
