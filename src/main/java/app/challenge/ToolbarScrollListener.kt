/*
 * One RecyclerView scroll listener serves three screens, chosen by mode, and target and extra are
 * cast to different types in each mode. Each mode adds dy to a running scroll total and compares
 * it with a fraction of the screen height. Above the cut the toolbar is solid with a title and a
 * tinted back icon; otherwise it is transparent, with no title and a white icon. Mode 0 keeps the
 * total in ChallengeFragment's view model and delegates to updateToolbar. Mode 1
 * (CourseDetailsFragment) and every other mode (TopicDetailsFragment) keep the total in a
 * Ref.IntRef and style the toolbar themselves. Objects of the wrong type for the mode throw
 * ClassCastException on the first scroll.
 */
package app.challenge

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.recyclerview.widget.RecyclerView
import app.coursedetails.CourseDetailsFragment
import app.contract.Measured
import app.topicdetails.TopicDetailsFragment
import com.daltetia.android.R
import kotlin.jvm.internal.Ref
import kotlin.math.max
import androidx.core.content.ContextCompat.getColor

class ToolbarScrollListener(
    private val mode: Int,
    private val target: Any,
    private val extra: Any,
) : RecyclerView.OnScrollListener() {

    /**
     * dy is the change since the last callback, not an absolute position, which is why each mode
     * keeps a running total.
     */
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                val fragment = target as ChallengeFragment
                fragment.viewModel.pendingIndex += dy
                // Clamping at zero keeps upward scroll deltas from driving the total negative: a
                // total of 10 followed by dy -30 gives -20, which is stored as 0.
                fragment.viewModel.pendingIndex = max(fragment.viewModel.pendingIndex, 0)
                fragment.logger.debug(
                    ChallengeFragment.TAG,
                    "recycler view scrolled - x: $dx; y: $dy; totalScroll: ${fragment.viewModel.pendingIndex}; screen height: ${fragment.displayInfo.heightPixels}"
                )
                // In this mode extra carries the Measured theme colours that updateToolbar uses.
                fragment.updateToolbar(fragment.viewModel.pendingIndex, extra as Measured)
            }

            1 -> {
                // The total lives in a mutable holder supplied by the caller, not in this
                // listener, so it persists across callbacks.
                val totalScrolled = target as Ref.IntRef
                totalScrolled.element += dy
                totalScrolled.element = max(totalScrolled.element, 0)

                val fragment = extra as CourseDetailsFragment
                fragment.logger.debug(
                    "CourseDetailsFragment",
                    "recycler view scrolled - x: $dx; y: $dy; totalScroll: ${totalScrolled.element}; screen height: ${fragment.displayInfo.heightPixels}"
                )
                // This uses the same one-third cut as mode 0, but with a fixed white background
                // and a colorTint icon instead of theme colours.
                if (totalScrolled.element > fragment.displayInfo.heightPixels / 3) {
                    fragment.binding.adapter.toolbar.title = fragment.viewModel.title
                    fragment.binding.adapter.toolbar.setBackgroundColor(
                        getColor(
                            fragment.requireContext(),
                            R.color.colorWhite
                        )
                    )
                    fragment.binding.adapter.toolbar.navigationIcon?.colorFilter =
                        PorterDuffColorFilter(
                            getColor(
                                fragment.requireContext(),
                                R.color.colorTint
                            ),
                            PorterDuff.Mode.SRC_ATOP
                        )
                } else {
                    fragment.binding.adapter.toolbar.setBackgroundColor(
                        getColor(
                            fragment.requireContext(),
                            R.color.colorTransparent
                        )
                    )
                    fragment.binding.adapter.toolbar.title = ""
                    fragment.binding.adapter.toolbar.navigationIcon?.colorFilter =
                        PorterDuffColorFilter(
                            getColor(
                                fragment.requireContext(),
                                R.color.colorWhite
                            ),
                            PorterDuff.Mode.SRC_ATOP
                        )
                }
            }

            else -> {
                // target and extra are used as in mode 1, except that extra is a
                // TopicDetailsFragment and the headerSection toolbar is styled.
                val totalScrolled = target as Ref.IntRef
                totalScrolled.element += dy
                val fragment = extra as TopicDetailsFragment
                fragment.logger.debug(
                    "TopicDetailsFragment",
                    "recycler view scrolled - x: $dx; y: $dy; totalScroll: ${totalScrolled.element}; screen height: ${fragment.displayInfo.heightPixels}"
                )
                // The Int total is compared with a Double. With heightPixels 1920 the cut is about
                // 698.18, so a total of 699 shows the selected topic as the title and 698 does
                // not.
                if (totalScrolled.element > fragment.displayInfo.heightPixels / 2.75) {
                    fragment.binding.headerSection.toolbar.title = fragment.viewModel.selectedTopic
                    fragment.binding.headerSection.toolbar.setBackgroundColor(
                        getColor(
                            fragment.requireContext(),
                            R.color.colorWhite
                        )
                    )
                    fragment.binding.headerSection.toolbar.navigationIcon?.colorFilter =
                        PorterDuffColorFilter(
                            getColor(
                                fragment.requireContext(),
                                R.color.colorTint
                            ),
                            PorterDuff.Mode.SRC_ATOP
                        )
                } else {
                    fragment.binding.headerSection.toolbar.setBackgroundColor(
                        getColor(
                            fragment.requireContext(),
                            R.color.colorTransparent
                        )
                    )
                    fragment.binding.headerSection.toolbar.title = ""
                    fragment.binding.headerSection.toolbar.navigationIcon?.colorFilter =
                        PorterDuffColorFilter(
                            getColor(
                                fragment.requireContext(),
                                R.color.colorWhite
                            ),
                            PorterDuff.Mode.SRC_ATOP
                        )
                }
            }
        }
    }
}
