/*
 * This fragment hosts the onboarding splash on a fixed layout and uses OnboardingViewModel as its
 * view model. When the view is created, it binds the view model's version-check, overlay and video
 * streams to SplashObserver kinds 0, 1 and 2. It binds the play button, the login text and the
 * skip button to SplashClickHandler kinds 1, 2 and 0. It then chooses the sale or the regular
 * landing text. On pause the video stops and the icon is shown over it.
 */
package app.splash

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import app.databinding.VideoCardBinding2
import app.imageload.boldSubstring
import app.imageload.underline
import promo.PromoCampaign.isSalePeriod
import storage.PlayerScreen
import app.theme2.Theme
import workflow.MasterViewModelListenerFragment
import app.splash.SplashView as ViewTheme
import com.daltetia.android.R

class SplashScreenFragment :
    MasterViewModelListenerFragment<ViewTheme, OnboardingViewModel, VideoCardBinding2>(),
    PlayerScreen {

    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_splash_screen
    }

    override val screenName: String get() {
        return "SplashScreenFragment"
    }

    override val viewModelClass: Class<OnboardingViewModel> get() {
        return OnboardingViewModel::class.java
    }

    /**
     * On pause, playback stops and the icon is made visible. A video restarts only when a later
     * play-video event reaches SplashObserver.
     */
    override fun onPause() {
        super.onPause()
        binding.videoView.stopPlayback()
        binding.icon.setVisibility(View.VISIBLE)
    }

    /**
     * The view's lifecycle owner is used, so observers stop receiving events once the view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The superclass call comes first because the lines below use binding and viewModel.
        super.onViewCreated(view, savedInstanceState)
        (viewModel as OnboardingViewModel).versionCheckEvents.observe(viewLifecycleOwner, SplashObserver(this, 0))
        (viewModel as OnboardingViewModel).showOverlayEvents.observe(viewLifecycleOwner, SplashObserver(this, 1))
        (viewModel as OnboardingViewModel).playVideoEvents.observe(viewLifecycleOwner, SplashObserver(this, 2))
        binding.playButton.setOnClickListener(SplashClickHandler(this, 1))
        // The sentence and the login word come from separate resources. Both the bold and the
        // underline are applied to the login word inside the sentence, for example "Log in" within
        // the longer prompt.
        val string = getString(R.string.already_have_account)
        val string2 = getString(R.string.login)
        val str: SpannableString = boldSubstring(string, string2)
        val string3 = getString(R.string.login)
        underline(str, string3)
        binding.timeText.setText(str)
        // The whole text view is the click target, not just the styled word.
        binding.timeText.setOnClickListener(SplashClickHandler(this, 2))
        binding.skipButton.setOnClickListener(SplashClickHandler(this, 0))
        // During a sale period, the author text is shown and the sale copy is used. The early
        // return skips the regular copy below.
        val z = isSalePeriod()
        val landingDescText: TextView = binding.landingDescText
        val landingTitleText: TextView = binding.landingTitleText
        val authorText: View = binding.authorText
        if (z) {
            authorText.setVisibility(0)
            landingTitleText.setText(R.string.landing_page_title_sale_period)
            landingDescText.setText(R.string.landing_page_desc_sale_period)
            return
        }
        authorText.setVisibility(8)
        landingTitleText.setText(R.string.landing_page_title)
        landingDescText.setText(R.string.landing_page_desc)
    }

    /**
     * The constant is exposed through the companion object so that Java code can read it.
     */
    companion object {
        /** The splash's starting state; app.home.LoopingPreparedListener reads it (Java). */
        const val DEFAULT_STATE = 0
    }
}
