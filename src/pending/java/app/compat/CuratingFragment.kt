package app.compat

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import app.base.BaseFragment
import com.daltetia.android.R
import common.SpanUtils
import databinding.FragmentCuratingBinding
import app.imageload.DisplayUtils
import app.format.AnalyticsHelper
import navigation.BackHandler
import steps.OnBoardingStep
import theme.AppTheme
import timer.CountdownTimer

class CuratingFragment : BaseFragment<CuratingNavigator, CuratingViewModel, FragmentCuratingBinding>(),
    BackHandler, OnBoardingStep {
    override fun getLayoutResId(theme: AppTheme): Int {
        return R.layout.fragment_curating
    }

    lateinit var timer: CountdownTimer

    override fun getViewModelClass(): Class<CuratingViewModel> {
        return CuratingViewModel::class.java
    }

    override fun getScreenName(): String {
        return "CuratingFragment"
    }

    /**
     * Goes back only when no topics were chosen, and returns true exactly in that case.
     */
    override fun onBackPressed(): Boolean {
        val viewModel = viewModel
        if (!viewModel.hasTopics) {
            val navigator = viewModel.host as CuratingNavigator?
            if (navigator != null) {
                AnalyticsHelper.goBack(navigator)
            }
        }
        return !viewModel.hasTopics
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the toolbar top by the status bar height and keeps the other paddings as they are.
        binding.toolbarLayout.toolbar.setPadding(
            binding.toolbarLayout.toolbar.paddingLeft,
            DisplayUtils.getStatusBarHeight(this),
            binding.toolbarLayout.toolbar.paddingRight,
            binding.toolbarLayout.toolbar.paddingBottom
        )
        binding.toolbarLayout.toolbar.background = null
        updateToolbarNavigation(true)
        // Replaces the listener set one line above (index 2); both indices call onBackPressed.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(CuratingClickListener(this, 0))
        binding.progressLayout.progressText.text = ""
        binding.progressLayout.progressBar.progress = 0
        // A maximum of 100 matches the observer's completion check, which treats 100 or more as
        // done.
        binding.progressLayout.progressBar.max = 100
        binding.completedGroup.visibility = View.GONE
        binding.errorLayout.errorContainer.visibility = View.GONE

        binding.continueButton.setOnClickListener(CuratingClickListener(this, 1))

        val errorMessage = getString(R.string.try_again_or_contact_support)
        val tryAgain = getString(R.string.try_again)
        val contactSupport = getString(R.string.contact_support)

        // The first span makes "try again" clickable. The second call adds "contact support" to
        // the same spannable, so both links share one text.
        val errorSpannable: SpannableString = SpanUtils.makeClickable(
            errorMessage,
            tryAgain,
            l3.h_2.getColor(requireContext(), R.color.colorBrandBlue),
            CuratingTextClickLambda(this, 0)
        )

        SpanUtils.setClickableSpan(
            errorSpannable,
            contactSupport,
            l3.h_2.getColor(requireContext(), R.color.colorBrandBlue),
            CuratingTextClickLambda(this, 1)
        )

        binding.errorLayout.errorText.text = errorSpannable
        // Without LinkMovementMethod the clickable spans never receive taps.
        binding.errorLayout.errorText.movementMethod = LinkMovementMethod.getInstance()
        binding.progressLayout.progressContainer.visibility = View.VISIBLE
        val animatorListener = CuratingAnimatorListener(this)
        // This listener schedules the quote timer once the quote animation ends.
        binding.quoteLottie.w.e.a(animatorListener)

        // Each observer kind matches its LiveData; errorData uses kind 4, which falls to the error
        // branch.
        viewModel.run {
            currentItemData.observe(this@CuratingFragment, CuratingObserver(this@CuratingFragment, 0))
            progressData.observe(this@CuratingFragment, CuratingObserver(this@CuratingFragment, 1))
            timerData.observe(this@CuratingFragment, CuratingObserver(this@CuratingFragment, 2))
            toolbarEnabledData.observe(this@CuratingFragment, CuratingObserver(this@CuratingFragment, 3))
            errorData.observe(this@CuratingFragment, CuratingObserver(this@CuratingFragment, 4))
        }
    }

    fun updateToolbarNavigation(isEnabled: Boolean) {
        val toolbar = binding.toolbarLayout.toolbar
        if (isEnabled) {
            toolbar.setNavigationIcon(R.drawable.ic_back_white)
            toolbar.setNavigationOnClickListener(CuratingClickListener(this, 2))
            // The top guideline sits at 10% of the height while the back icon shows and at 9%
            // without it.
            binding.topGuideline.setGuidelinePercent(0.1f)
        } else {
            toolbar.setNavigationIcon(null)
            toolbar.setNavigationOnClickListener(null)
            binding.topGuideline.setGuidelinePercent(0.09f)
        }
    }

    companion object {
        const val initialCode = 0
    }

    var nameOutText = ""
    var titleOutText = ""
    var showFirstImage = true

}
