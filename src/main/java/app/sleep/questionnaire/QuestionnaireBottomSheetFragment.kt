/*
 * Hosts the sleep questionnaire in a bottom sheet. It inflates through its base class, then
 * connects four SingleLiveEvent streams of SleepQuestionnaireViewModel to SurveyObserver instances
 * numbered 0 to 3. Callers can also strip content views by tag.
 */
package app.sleep.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.daltetia.android.R
import app.theme2.Theme
import workflow.MasterViewModelFragment as BaseBottomSheetDialog
import app.databinding.LottieContentBinding

class QuestionnaireBottomSheetFragment :
    BaseBottomSheetDialog<QuestionnaireView, SleepQuestionnaireViewModel, LottieContentBinding>() {

    override fun layoutResId(theme: Theme): Int = R.layout.fragment_questionnaire_bottom_sheet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The base onCreateView runs first, and binding is only read after it returns, with
        // null-safe access in case it is still unset.
        binding?.scrollView?.let { ViewCompat.setNestedScrollingEnabled(it, true) }
        (viewModel as SleepQuestionnaireViewModel).optionsLiveData.observe(this, SurveyObserver(this, 0))
        (viewModel as SleepQuestionnaireViewModel).dialogLiveData.observe(this, SurveyObserver(this, 1))
        (viewModel as SleepQuestionnaireViewModel).loadingState.observe(this, SurveyObserver(this, 2))
        (viewModel as SleepQuestionnaireViewModel).submitEventLiveData.observe(this, SurveyObserver(this, 3))
        return view
    }

    override val screenName: String get() = "QuestionnaireBSFragment"

    override val viewModelClass: Class<SleepQuestionnaireViewModel> get() = SleepQuestionnaireViewModel::class.java

    /** Removes the content views tagged with [tag], or all of them when [tag] is null. */
    fun removeViewsByTag(tag: String?) {
        if (tag == null) {
            binding?.contentLayout?.removeAllViews()
            return
        }
        // Matches are collected first and removed afterwards, because removing inside the index
        // loop shifts later children down. With tags [x, x], removing index 0 would move the
        // second x to index 0, and the loop would skip it.
        val viewsToRemove = mutableListOf<View?>()
        val childCount = binding?.contentLayout?.childCount ?: 0
        for (i in 0 until childCount) {
            val child = binding?.contentLayout?.getChildAt(i)
            // Tags are compared with equals, so a String tag matches by content, and children with
            // a null tag never match a non-null tag.
            if (child?.tag == tag) viewsToRemove.add(child)
        }

        viewsToRemove.map {
            binding?.contentLayout?.removeView(it)
        }
    }
}
