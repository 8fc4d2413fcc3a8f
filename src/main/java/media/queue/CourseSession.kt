package media.queue

import com.daltetia.android.domain.usecase.common.MCUpgradeTo

/**
 * One course session as its screen shows it: the cover image, the toolbar title, and the
 * activities in order up to and including the first playable one.
 */
class CourseSession(
    val background: String,
    val upgradeTo: MCUpgradeTo?,
    val locked: Boolean,
    val toolbarTitle: String,
    val activities: List<MediaItem>,
    /** The session's own title (the page info's title). */
    val title: String = "",
) {
    /** Whether the session is open to the user (not locked). */
    val isEnabled: Boolean get() = !locked
}
