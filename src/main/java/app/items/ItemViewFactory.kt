package app.items

import android.content.Context
import android.view.View
import app.contract.ViewThemeFactory
import app.databinding.ImageOverlayBaseBinding
import app.databinding.TitleBaseBinding
import app.feed.ItemTag
import app.items2.UITopicItem
import app.radio.RadioOption
import app.theme2.Theme
import app.ui.base.Checkable
import app.ui.radio.OnboardingSelectionRadio
import app.ui.radio.TopicRadio
import bindings.BindingInflater
import display.DisplayInfo
import imageloader.loadImage

/**
 * Builds one selectable onboarding row: a full-width answer row ([createRadioItem]) or a topic tile
 * ([createTopicItem]). The view exists from construction as [selectionState], so its checked look
 * can be set before the row is filled; each factory makes one view.
 */
class ItemViewFactory private constructor(val selectionState: Checkable) {

    /** An answer row, themed with [viewThemeFactory] and [theme]. */
    constructor(context: Context, displayInfo: DisplayInfo, viewThemeFactory: ViewThemeFactory, theme: Theme) :
        this(OnboardingSelectionRadio(context, displayInfo, viewThemeFactory, theme))

    /** A topic tile sized for the two-column grid. */
    constructor(context: Context, displayInfo: DisplayInfo) : this(TopicRadio(context, displayInfo))

    /** Draws the view checked or unchecked without telling any listener. */
    fun setSelected(selected: Boolean) {
        selectionState.setCheckedVisuals(selected)
    }

    /** Gives the answer row's title its side padding or none, now and on every later redraw. */
    fun setHorizontalPadding(enabled: Boolean) {
        val radio = selectionState as OnboardingSelectionRadio
        radio.hasHorizontalPadding = enabled
        radio.setCheckedVisuals(radio.isChecked())
    }

    /**
     * The answer row showing the option's label; its tag is an [ItemTag] of the option's value, which
     * the group's listener reads back when the row is picked.
     */
    fun createRadioItem(option: RadioOption): View {
        val radio = selectionState as OnboardingSelectionRadio
        (BindingInflater.getBinding(radio.getChildAt(0)) as TitleBaseBinding).titleText.text = option.label
        radio.tag = ItemTag(option.value)
        return radio
    }

    /** The topic tile showing the topic's image; its tag is an [ItemTag] of the topic. */
    fun createTopicItem(topic: UITopicItem): View {
        val radio = selectionState as TopicRadio
        radio.topic = topic
        radio.tag = ItemTag(topic)
        val binding = BindingInflater.getBinding(radio.getChildAt(0)) as ImageOverlayBaseBinding
        loadImage(topic.imageUrl, binding.imageView)
        binding.imageView.contentDescription = topic.title
        return radio
    }
}
