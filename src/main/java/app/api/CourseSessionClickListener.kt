/*
 * Routes clicks on the course session screen to its view model, choosing the action by the kind
 * fixed at construction: 0 closes, 1 advances a page, and any other value shares the session. The
 * fragment's viewModel is read at click time, so each click acts on the current session and index.
 */
package app.api

import android.view.View
import content.model.ShareType
import app.session.ReferringPageInfo
import media.queue.PlaybackItem
import app.sharing.BaseShareParams

class CourseSessionClickListener(
  private val fragment: CourseSessionFragment,
  private val kind: Int
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (this.kind) {
      0 -> {
        val viewModel = fragment.viewModel
        // getOrNull gives null with no session or an out-of-range index, and null is not a
        // PlaybackItem, so those cases fall through to closeCourse.
        val item = viewModel.session?.activities?.getOrNull(viewModel.currentIndex)
        if (item is PlaybackItem) {
          viewModel.closeEvent.k(null)
        } else {
          viewModel.listener?.closeCourse()
        }
      }
      1 -> {
        val viewModel = fragment.viewModel
        // Requests the page after the current one, e.g. index 2 asks for page 3.
        viewModel.currentPage.k(viewModel.currentIndex + 1)
      }
      else -> {
        val viewModel = fragment.viewModel
        val item = viewModel.session?.activities?.get(viewModel.currentIndex)
        val playbackItem = item as? PlaybackItem
        val listener = viewModel.listener
        if (listener != null) {
          val sessionId = viewModel.sessionId
          // A missing session counts as enabled.
          val isEnabled = viewModel.session?.isEnabled ?: true
          val referringPage = viewModel.pageInfo.d as String
          // An empty string stands in when the collection or its metadata is absent.
          val collectionId = viewModel.collection?.collectionMetadata?.id ?: ""
          val referringPageInfo =
            ReferringPageInfo(referringPage, "COURSE_SESSION", viewModel.sessionId, collectionId)
          // Only the first variant's label is shared. It is null for non-playback items.
          val contentId = playbackItem?.playback?.variants?.getOrNull(0)?.label
          listener.share(
            BaseShareParams(
              ShareType.COURSE_SESSION,
              sessionId,
              isEnabled,
              referringPageInfo,
              variantLabel = contentId,
              upgradeTo = viewModel.session?.upgradeTo
            )
          )
        }
      }
    }
  }
}
