package r8

import androidx.viewpager2.widget.ViewPager2
import app.api.CourseSessionPresenter
import app.base.BaseFragment

/**
 * The pager callback of a screen whose view model follows the page shown: kind 2 is the course
 * session screen (its presenter steps to the page selected).
 */
class PageChangeCallback(
    private val fragment: BaseFragment<*, out CourseSessionPresenter>,
    private val kind: Int
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (kind == 2) {
            fragment.viewModel.onPageSelected(position)
        }
    }
}
