package app.course

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import logging.Logger2 as Logger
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

    companion object {
        val TAG = CourseSessionAdapter::class.java.simpleName
    }
}
