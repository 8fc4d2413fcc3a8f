/*
 * Shows the text activity of a course session. The fragment passes the requested order from its
 * arguments to CourseSessionTextViewModel, then sets up the circular images and observes the view
 * model's selected item. The view model's setupComponents picks the text item whose position
 * matches that order.
 */
package app.course2

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.api.CourseSessionPresenter
import app.coursedetails.DispatchingObserver
import app.databinding.CircularImagesBinding
import app.theme2.Theme
import com.daltetia.android.R
import workflow.MasterViewModelListenerFragment

class CourseSessionTextFragment : MasterViewModelListenerFragment<CourseSessionPresenter, CourseSessionTextViewModel, CircularImagesBinding>() {

    override val viewModelClass: Class<CourseSessionTextViewModel>
        get() = CourseSessionTextViewModel::class.java

    /**
     * Returns the same layout for every theme; the argument is not consulted.
     */
    override fun layoutResId(theme:Theme): Int {
        return R.layout.fragment_course_session_text
    }

    override val screenName: String
        get() = "CourseSessionTextFragment"


    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // order is assigned before the superclass call, so it is already in place for anything
        // that call starts. A null arguments bundle gives DEFAULT_ORDER, and a bundle without the
        // key gives getInt's own default of 0.
        viewModel.order = arguments?.getInt("order") ?: (DEFAULT_ORDER)

        super.onViewCreated(view, savedInstanceState)

        binding.circularImages.radius = R.dimen.space_17x
        binding.circularImages.containerGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

        // observe LiveData
        viewModel.selectedItem.observe(viewLifecycleOwner, DispatchingObserver(this, 1))
    }

    companion object {
        const val DEFAULT_ORDER = 0
    }

}
