/*
 * Hosts the curating step of onboarding. On view creation it pads the toolbar below the status
 * bar, hides the content and error box behind a loading layout, and wires the next button and the
 * two error links. It then subscribes five observers to the view model's live data. The listeners
 * and observers keep this fragment and call back into its binding, view model and public fields.
 * Back navigation is allowed only while the view model reports no chosen topics.
 */
package app.compat

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import app.imageload.makeClickable
import app.imageload.setClickableSpan
import app.navigation.Navigator as CuratingNavigator
import workflow.MasterViewModelListenerFragment
import com.daltetia.android.R
import app.databinding.OnboardingBinding as FragmentCuratingBinding
import app.ops.TensorOps as DisplayUtils
import app.sharing.BackPressHandler as BackHandler
import storage.PlayerScreen as OnBoardingStep
import app.theme2.Theme as AppTheme
import timer.CountdownTimer

class CuratingFragment : MasterViewModelListenerFragment<CuratingNavigator, CuratingViewModel, FragmentCuratingBinding>(),
    BackHandler, OnBoardingStep {
    override fun layoutResId(theme: AppTheme): Int {
        return R.layout.fragment_curating
    }

    lateinit var timer: CountdownTimer

    override val viewModelClass: Class<CuratingViewModel>
        get() = CuratingViewModel::class.java

    override val screenName: String
        get() = "CuratingFragment"

    /**
     * Navigates back and returns true only when no topics were chosen; with topics it does nothing
     * and returns false, so the press is not consumed here.
     */
    override fun onBackPressed(): Boolean {
        val viewModel = viewModel
        if (!viewModel.hasTopics) {
            val navigator = viewModel.masterCommListener as CuratingNavigator?
            if (navigator != null) {
                navigator.navigateBack()
            }
        }
        return !viewModel.hasTopics
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the status bar height as top padding so the toolbar content sits below it, keeping
        // the other paddings unchanged.
        binding.toolbarBinding.toolbar.setPadding(
            binding.toolbarBinding.toolbar.paddingLeft,
            DisplayUtils.getStatusBarHeight(this),
            binding.toolbarBinding.toolbar.paddingRight,
            binding.toolbarBinding.toolbar.paddingBottom
        )
        binding.toolbarBinding.toolbar.background = null
        updateToolbarNavigation(true)
        // Replaces the listener set by the call above; indexes 0 and 2 both end in onBackPressed.
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(CuratingClickListener(this, 0))
        binding.loadingLayout.progressText.text = ""
        binding.loadingLayout.progress.progress = 0
        binding.loadingLayout.progress.max = 100
        // Content and error box start hidden; the progress observer and the error observer reveal
        // them later.
        binding.rootLayout.visibility = View.GONE
        binding.titleContainer.root.visibility = View.GONE

        binding.nextButton.setOnClickListener(CuratingClickListener(this, 1))

        val errorMessage = getString(R.string.try_again_or_contact_support)
        val tryAgain = getString(R.string.try_again)
        val contactSupport = getString(R.string.contact_support)

        // Builds the error text with "try again" and "contact support" as brand-blue links.
        // LinkMovementMethod, set below, lets those spans receive taps.
        val errorSpannable: SpannableString = makeClickable(
            errorMessage,
            tryAgain,
            ContextCompat.getColor(requireContext(), R.color.colorBrandBlue),
            CuratingTextClickLambda(this, 0)
        )

        setClickableSpan(
            errorSpannable,
            contactSupport,
            ContextCompat.getColor(requireContext(), R.color.colorBrandBlue),
            CuratingTextClickLambda(this, 1)
        )

        binding.titleContainer.titleView.text = errorSpannable
        binding.titleContainer.titleView.movementMethod = LinkMovementMethod.getInstance()
        binding.loadingLayout.rootLayout.visibility = View.VISIBLE
        val animatorListener = CuratingAnimatorListener(this)
        // After each play of the quote animation, the listener schedules the quote timer task if
        // none is stored yet.
        binding.animationView.addAnimatorListener(animatorListener)

        // Observer kinds 0 to 4 stand for item, progress, timer, toolbar and error data, and each
        // number must match its branch in CuratingObserver.
        viewModel.run {
            currentItemData.observe(viewLifecycleOwner, CuratingObserver(this@CuratingFragment, 0))
            progressData.observe(viewLifecycleOwner, CuratingObserver(this@CuratingFragment, 1))
            timerData.observe(viewLifecycleOwner, CuratingObserver(this@CuratingFragment, 2))
            toolbarEnabledData.observe(viewLifecycleOwner, CuratingObserver(this@CuratingFragment, 3))
            errorData.observe(viewLifecycleOwner, CuratingObserver(this@CuratingFragment, 4))
        }
    }

    /**
     * Shows or hides the back arrow and moves the guideline from 0.1 to 0.09 of the height when
     * navigation is disabled.
     */
    fun updateToolbarNavigation(isEnabled: Boolean) {
        val toolbar = binding.toolbarBinding.toolbar
        if (isEnabled) {
            toolbar.setNavigationIcon(R.drawable.ic_back_white)
            toolbar.setNavigationOnClickListener(CuratingClickListener(this, 2))
            binding.guideline.setGuidelinePercent(0.1f)
        } else {
            toolbar.setNavigationIcon(null)
            toolbar.setNavigationOnClickListener(null)
            binding.guideline.setGuidelinePercent(0.09f)
        }
    }

    companion object {
        const val initialCode = 0
    }

    /**
     * Name and title of the previously shown category; the item observer feeds them to the
     * animation's outgoing text fields on the next change.
     */
    var nameOutText = ""
    var titleOutText = ""
    /**
     * Chooses which of the two image views gets the next category image; the item observer flips
     * it on each change.
     */
    var showFirstImage = true

}
