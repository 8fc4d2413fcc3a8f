/*
 * A grid of checkable items that records which are checked and, on each check or uncheck, updates
 * the hosting screen. populateGrid clears the grid, lays the items out with margins that depend on
 * their column, and makes this grid the onToggleListener of every Checkable item. From then on,
 * each toggle reaches onCheckedChanged. That method updates checkedViews first and then routes by
 * the position of onRadioSelectedListener, read as a FragmentTab. Position 0 selects an ambient
 * sound, 1 drives the topic screen's action button, and any other position refreshes a topic
 * preference save state; 1 and the others also log an analytics event.
 */
package com.daltetia.android.uicomponent.radio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.lifecycle.viewModelScope
import app.ambientsounds.ui.AmbientSoundsBottomSheetFragment
import app.ambientsounds.ui.FragmentTab
import app.ambientsounds.ui.selectAmbientSound
import app.parcel.AnalyticsScreen
import app.parcel.ScreenType
import bindings.BindingInflater
import radio.Tab as OnMultiSelectListener
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCAmbientSound
import app.databinding.GridBinding
import app.databinding.MultiSelectGridBaseBinding
import app.imageload.ChapterPosition as DecodeUtils
import kotlinx.coroutines.launch
import listeners.OnToggleListener
import logging.LoggerHolder
import selection.Checkable
import app.onboarding.topics.SelectTopicFragment
import app.items2.UIOBTopicItem
import zalbenix.TopicPreferenceFragment
import app.format.AnalyticsHelper as EventTracker

class MCMultiSelectRadioGroupGrid constructor(context: Context, mindfulMoments: AttributeSet?) :
        GridLayout(context, mindfulMoments), OnToggleListener {

    private val tag = MCMultiSelectRadioGroupGrid::class.java.simpleName
    /**
     * Inflates R.layout.layout_grid into this view at construction, so the items live in
     * binding.gridLayout rather than directly in this GridLayout.
     */
    private val binding: GridBinding =
            BindingInflater.inflate(this, LayoutInflater.from(context), true, R.layout.layout_grid)
    /**
     * The items currently checked. It is added to on check, removed from on uncheck, and cleared
     * by populateGrid. Because it is a set, a second check of the same item does not count twice.
     */
    var checkedViews : MutableSet<Checkable> = mutableSetOf()


    // Receives the selection changes of the grid's items.
    var onRadioSelectedListener: OnMultiSelectListener? = null
    // Told of each item checked, beside the FragmentTab routing below (the ambient sounds sheet sets it).
    private var radioSelectedCallback: ((View) -> Unit)? = null

    /**
     * Keeps only one callback; a later call replaces the earlier one. It fires only on checks,
     * never on unchecks.
     */
    fun setOnRadioSelectedListener(listener: (View) -> Unit) {
        radioSelectedCallback = listener
    }
    override fun onCheckedChanged(v: View, isChecked: Boolean) {
        // A view that is not Checkable is ignored, so neither the set nor any listener changes.
        val v1 = v as? Checkable ?: return
        if (isChecked) {
            checkedViews.add(v1)
            // The set is updated before this callback and the routing below, so checkedViews.size
            // already counts this item. The routing needs onRadioSelectedListener to be null or a
            // FragmentTab; null skips it.
            radioSelectedCallback?.invoke(v)
            (onRadioSelectedListener as FragmentTab?)?.let { fragmentTab ->
                when (fragmentTab.position) {
                    // Position 0: the tab's fragment must be an AmbientSoundsBottomSheetFragment.
                    // The item text is passed as an MCAmbientSound, or as null when it is of
                    // another type.
                    0 -> {
                        (fragmentTab.fragment as AmbientSoundsBottomSheetFragment).run {
                            val ambientSoundsViewModel = viewModel
                            val sound = v1.getItemText() as? MCAmbientSound
                            ambientSoundsViewModel.screenDelegate?.ambientSoundsListener

                            // selectAmbientSound runs in a coroutine on the view model's scope, so
                            // it continues after this callback returns and is cancelled with the
                            // view model.
                            ambientSoundsViewModel.viewModelScope.launch {
                                ambientSoundsViewModel.selectAmbientSound(sound)
                            }
                        }
                    }
                    // Position 1: the fragment must be a SelectTopicFragment. Checking the first
                    // item makes the size 1, which enables the action button.
                    1 -> {
                        (fragmentTab.fragment as SelectTopicFragment).let {
                            val selectTopicViewModel = it.viewModel
                            val selectedTopic = v1.getItemText() as? UIOBTopicItem
                            it.getBinding().actionButton.isEnabled = checkedViews.size > 0
                            // The screen name passed to analytics is the ScreenType's pageId.
                            val screenName = (selectTopicViewModel.pageInfo.a as ScreenType).pageId
                            val analyticsScreen = AnalyticsScreen.OB_LOGIN
                            // For example, id "sleep" gives
                            // "onboarding.primary_topic.sleep.selected". A null item or id is
                            // formatted as "null".
                            val eventName = "onboarding.primary_topic.%s.selected".format(
                                    selectedTopic?.id
                            )
                            // Joins subtitle and title with a space; a null item gives "null
                            // null".
                            val source = "${selectedTopic?.subTitle} ${selectedTopic?.title}"
                            EventTracker.trackButtonClick(selectTopicViewModel.analytics, screenName, source, eventName)
                        }
                    }
                    else -> {
                        (fragmentTab.fragment as TopicPreferenceFragment).let {
                            // Any other position: the fragment must be a TopicPreferenceFragment.
                            // The list is rebuilt from the radioGrid in its
                            // MultiSelectGridBaseBinding, and checked items whose text is not a
                            // UIOBTopicItem are dropped.
                            val list = (it.binding as MultiSelectGridBaseBinding).radioGrid.checkedViews.mapNotNull {
                                return@mapNotNull it.getItemText() as? UIOBTopicItem
                            }
                            val topicViewModel = it.viewModel
                            val selectedTopic = v1.getItemText() as? UIOBTopicItem
                            // A new ArrayList holding the current topics is what updateSaveEnabled
                            // receives.
                            topicViewModel.updateSaveEnabled(ArrayList(list))
                            val screenName = (topicViewModel.pageInfo.a as ScreenType).pageId
                            val analyticsScreen = AnalyticsScreen.OB_LOGIN
                            // Same pattern as position 1; a null id is formatted as "null".
                            val eventName = "onboarding.primary_topic.%s.selected".format(
                                    selectedTopic?.id
                            )
                            val source = "${selectedTopic?.subTitle} ${selectedTopic?.title}"
                            EventTracker.trackButtonClick(topicViewModel.analytics, screenName, source, eventName)
                        }
                    }
                }
            }
        } else {

            // Removing an item that is not in the set changes nothing. Unlike a check, an uncheck
            // does not call radioSelectedCallback.
            checkedViews.remove(v1)
            (onRadioSelectedListener as FragmentTab?)?.let { fragmentTab ->
                when (fragmentTab.position) {
                    // Position 0 ignores unchecks, so deselecting an ambient sound tells its view
                    // model nothing.
                    0 -> {

                    }
                    1 -> {
                        (fragmentTab.fragment as SelectTopicFragment).let {
                            val selectTopicViewModel = it.viewModel
                            val selectedTopic = v1.getItemText() as? UIOBTopicItem
                            // Read after the removal, so unchecking the last checked item leaves
                            // size 0 and disables the button.
                            it.getBinding().actionButton.isEnabled = checkedViews.size > 0
                            val screenName = (selectTopicViewModel.pageInfo.a as ScreenType).pageId
                            val analyticsScreen = AnalyticsScreen.OB_LOGIN
                            // For example, id "sleep" gives
                            // "onboarding.primary_topic.sleep.deselected".
                            val eventName = "onboarding.primary_topic.%s.deselected".format(
                                    selectedTopic?.id
                            )
                            val source = "${selectedTopic?.subTitle} ${selectedTopic?.title}"
                            EventTracker.trackButtonClick(selectTopicViewModel.analytics, screenName, source, eventName)
                        }
                    }
                    else -> {
                        (fragmentTab.fragment as TopicPreferenceFragment).let {
                            val list = (it.binding as MultiSelectGridBaseBinding).radioGrid.checkedViews.mapNotNull {
                                return@mapNotNull it.getItemText() as? UIOBTopicItem
                            }
                            val topicViewModel = it.viewModel
                            val selectedTopic = v1.getItemText() as? UIOBTopicItem
                            topicViewModel.updateSaveEnabled(ArrayList(list))
                            val screenName = (topicViewModel.pageInfo.a as ScreenType).pageId
                            val analyticsScreen = AnalyticsScreen.OB_LOGIN
                            val eventName = "onboarding.primary_topic.%s.deselected".format(
                                    selectedTopic?.id
                            )
                            val source = "${selectedTopic?.subTitle} ${selectedTopic?.title}"
                            EventTracker.trackButtonClick(topicViewModel.analytics, screenName, source, eventName)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces every item: the old views and the checked set are cleared first, so nothing from an
     * earlier call stays counted. gridColumnCount must not be zero, because it is used as a
     * modulus below and zero throws ArithmeticException.
     */
    fun populateGrid(gridColumnCount: Int, children: ArrayList<View>) {
        binding.gridLayout.removeAllViews()
        checkedViews.clear()

        invalidate()

        // The column count is set before any child is added, so each item is placed in the new
        // layout.
        binding.gridLayout.columnCount = gridColumnCount
        children.forEachIndexed { index, item ->
            val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.bottomMargin = resources.getDimensionPixelSize(R.dimen.space_1x)
            // Side margins depend on the item's position within its row.
            when ((index + 1) % gridColumnCount) {
                // With 3 columns, indices 0, 1 and 2 give (index + 1) % 3 = 1, 2 and 0, which is
                // FIRST, MIDDLE and LAST. With 1 column every result is 0, so every item is LAST.
                0 -> DecodeUtils.LAST
                1 -> DecodeUtils.FIRST
                else -> DecodeUtils.MIDDLE
            }.apply {
                when (this) {
                    // FIRST and MIDDLE both get space_0_2x on both sides; LAST gets it only on the
                    // left.
                    DecodeUtils.FIRST -> {
                        params.rightMargin = resources.getDimensionPixelSize(R.dimen.space_0_2x)
                        params.leftMargin = resources.getDimensionPixelSize(R.dimen.space_0_2x)
                    }
                    DecodeUtils.LAST -> {
                        params.leftMargin = resources.getDimensionPixelSize(R.dimen.space_0_2x)
                    }
                    DecodeUtils.ONLY -> {
                        params.rightMargin = resources.getDimensionPixelSize(R.dimen.space_0_2x)
                    }
                    DecodeUtils.MIDDLE -> {
                        params.rightMargin = resources.getDimensionPixelSize(R.dimen.space_0_2x)
                        params.leftMargin = resources.getDimensionPixelSize(R.dimen.space_0_2x)
                    }
                }
            }
            item.layoutParams = params
            // Each item gets a freshly generated id, replacing any id it had.
            item.id = View.generateViewId()
            binding.gridLayout.addView(item)
            LoggerHolder.logger?.d(tag, "child added - height: ${item.height}")
            (item as? Checkable)?.let{
                // This registration is what routes later toggles to onCheckedChanged. Items that
                // arrive already checked go straight into the set, with no callback or routing.
                it.onToggleListener = this
                if(it.isChecked()){
                    checkedViews.add(it)
                }
            }
        }
        LoggerHolder.logger?.d(tag, "total children count: ${binding.gridLayout.childCount}")
        invalidate()
    }
}
