/*
 * Applies view model updates to the course session screen, choosing what to update by the kind
 * fixed at construction; CourseSessionFragment registers one instance per stream. Kinds 0 to 5
 * cast the incoming value to the type of their stream and ignore null values, while any other kind
 * discards the value and triggers the fragment's back handling.
 */
package app.api

import android.view.View
import androidx.lifecycle.Observer
import app.imageload.loadImageInto
import media.queue.CourseSession

class CourseSessionObserver(
  private val fragment: CourseSessionFragment,
  private val kind: Int
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    when (this.kind) {
      0 -> {
        val it = value as CourseSession?
        if (it != null) {
          // Replaces the whole activity list and refreshes every page; the indicator then gets one
          // dot per activity, e.g. 4 activities give 4 dots.
          fragment.adapter.activities = it.activities
          fragment.adapter.notifyDataSetChanged()
          loadImageInto(
            url = it.background,
            view = fragment.binding.backgroundImage,
            circleCrop = true,
            theme = fragment.theme
          )
          fragment.binding.titleText.text = it.toolbarTitle
          fragment.binding.progressIndicator.setIndicatorCount(it.activities.count())
        }
      }
      1 -> {
        val it = value as String?
        if (it != null) {
          fragment.binding.button.text = it
        }
      }
      2 -> {
        val it = value as Int?
        if (it != null) {
          // A page change moves the pager and highlights that position; kind 3 below moves only
          // the highlight.
          fragment.binding.pager.currentItem = it
          fragment.binding.progressIndicator.highlightPosition(it)
        }
      }
      3 -> {
        val it = value as Int?
        if (it != null) {
          fragment.binding.progressIndicator.highlightPosition(it)
        }
      }
      4 -> {
        val it = value as Boolean?
        if (it != null) {
          // Hiding the controls also disables swiping, so the user cannot change page while they
          // are hidden.
          fragment.binding.pager.isUserInputEnabled = it
          fragment.binding.button.visibility = if (it) View.VISIBLE else View.GONE
          fragment.binding.progressIndicator.visibility =
            if (it) View.VISIBLE else View.GONE
          fragment.binding.leftIcon.visibility = if (it) View.VISIBLE else View.GONE
          fragment.binding.titleText.visibility = if (it) View.VISIBLE else View.GONE
          fragment.binding.rightIcon.visibility = if (it) View.VISIBLE else View.GONE
          fragment.binding.divider.visibility = if (it) View.VISIBLE else View.GONE
        }
      }
      5 -> {
        val it = value as Boolean?
        if (it != null) {
          // INVISIBLE keeps the title's layout space, unlike GONE in kind 4.
          fragment.binding.titleText.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
      }
      else -> {
        // The Boolean result is dropped, so the close happens only if a child fragment consumes
        // the back press.
        fragment.onBackPressed()
      }
    }
  }
}
