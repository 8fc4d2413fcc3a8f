/*
 * Hosts a course session as a pager of activities, with header icons, a button and a progress
 * indicator. On view creation it builds the pager adapter, attaches CourseSessionClickListener
 * instances for the three controls, and registers one CourseSessionObserver per view model stream.
 * Those observers write to the adapter and binding, and the click listeners read the fragment's
 * viewModel, so the view model acts as the shared state between them.
 */
package app.api

import android.os.Bundle
import android.view.View
import com.daltetia.android.R
import storage.PlayerScreen
import app.theme2.Theme
import app.databinding.PagerBinding
import app.ops.applyInsets
import app.ops.windowInsets
import r8.PageChangeCallback
import app.course.CourseSessionAdapter
import workflow.MasterViewModelListenerFragment
import app.sharing.BackPressHandler

/**
 * CourseSessionFragment is used to display a course session.
 */
class CourseSessionFragment :
  MasterViewModelListenerFragment<DeepLinkType, DetailView, PagerBinding>(),
  PlayerScreen,
  BackPressHandler {
  /**
   * Assigned in onViewCreated; observer kind 0 writes its activities, so it must exist before the
   * observers are registered.
   */
  lateinit var adapter: CourseSessionAdapter

  override fun layoutResId(theme: Theme) = R.layout.fragment_course_session

  override val viewModelClass get() = DetailView::class.java

  override val screenName get() = "CourseSessionFragment"

  /**
   * Offers the back press to each child fragment that handles back presses, stopping at the first
   * one that consumes it; returns false if none does or there are no children.
   */
  override fun onBackPressed(): Boolean {
    for (fragment in childFragmentManager.fragments) {
      if (fragment is BackPressHandler && fragment.onBackPressed()) {
        return true
      }
    }
    return false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // set up views and observers
    binding.leftIcon.applyInsets(windowInsets(), true)
    // Bundle.getLong returns 0 for an absent key, so -1 is used only when there are no arguments
    // at all.
    val connectionId = arguments?.getLong("CONNECTION_ID") ?: -1L
    adapter =
      CourseSessionAdapter(
        logger,
        childFragmentManager,
        lifecycle,
        connectionId
      )
    binding.pager.adapter = adapter
    // The kind values pick the listener's branch: 0 close, 1 next page, 2 share.
    binding.leftIcon.setOnClickListener(CourseSessionClickListener(this, 0))
    binding.button.setOnClickListener(CourseSessionClickListener(this, 1))
    binding.rightIcon.setOnClickListener(CourseSessionClickListener(this, 2))
    binding.pager.registerOnPageChangeCallback(
      PageChangeCallback(this, 2)
    )
    // Each observer's kind must match the type of its stream, because CourseSessionObserver casts
    // the value according to kind.
    viewModel.courseSession.observe(viewLifecycleOwner, CourseSessionObserver(this, 0))
    viewModel.buttonText.observe(viewLifecycleOwner, CourseSessionObserver(this, 1))
    viewModel.currentPage.observe(viewLifecycleOwner, CourseSessionObserver(this, 2))
    viewModel.currentStep.observe(viewLifecycleOwner, CourseSessionObserver(this, 3))
    viewModel.controlsVisible.observe(viewLifecycleOwner, CourseSessionObserver(this, 4))
    viewModel.titleVisible.observe(viewLifecycleOwner, CourseSessionObserver(this, 5))
    viewModel.closeEvent.observe(viewLifecycleOwner, CourseSessionObserver(this, 6))
  }
}
