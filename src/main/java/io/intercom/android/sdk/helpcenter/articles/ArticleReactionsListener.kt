@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.intercom.android.sdk.helpcenter.articles

import androidx.constraintlayout.motion.widget.MotionLayout
import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding

/**
 * Stands for the help-center article's listener on its reactions' motion: once the motion is
 * complete, [a] scrolls the article down to the end of the team-help block and stops listening.
 */
class ArticleReactionsListener(private val binding: IntercomFragmentHelpCenterArticleBinding) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        binding.articleScrollview.post { a(binding, this) }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

    companion object {
        @JvmStatic
        fun a(binding: IntercomFragmentHelpCenterArticleBinding, listener: ArticleReactionsListener) {
            binding.articleScrollview.smoothScrollTo(0, binding.articleTeamHelp.bottom)
            binding.articleReactions.motionLayout.removeTransitionListener(listener)
        }
    }
}
