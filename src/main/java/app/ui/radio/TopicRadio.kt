/*
 * A topic picture tile, laid out for a two-column grid, that toggles on tap. Its size comes from
 * SizeCalculator, given the display, the gap between items and an outer margin. That margin uses
 * space_0x on tablets and space_3x elsewhere. The checked state only shows or hides an overlay
 * view. As with the other radios, setChecked redraws first and then notifies the listener, while
 * setCheckedVisuals changes the state silently.
 */
package app.ui.radio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ImageOverlayBaseBinding
import display.DisplayInfo
import app.items2.UITopicItem
import app.layout.GridLayoutType
import app.layout.SizeCalculator
import app.ui.base.Checkable
import bindings.BindingInflater
import toggle.OnToggleListener
import com.daltetia.android.R

class TopicRadio(context: Context, displayInfo: DisplayInfo) : ConstraintLayout(context), Checkable, View.OnClickListener {

    private val tag = TopicRadio::class.java.simpleName
    private val binding: ImageOverlayBaseBinding
    private var checked = false
    private var toggleListener: OnToggleListener? = null

    var topic: UITopicItem? = null

    init {
        val layoutType = GridLayoutType.TWO_COLUMN_GRID
        binding = BindingInflater.inflate(this, LayoutInflater.from(context), true, R.layout.item_topic_ob_radio) as ImageOverlayBaseBinding
        setOnClickListener(this)

        val contentMarginsMultiplier = if (displayInfo.isTablet()) R.dimen.space_0x else R.dimen.space_3x
        val contentMargins = resources.getDimensionPixelSize(contentMarginsMultiplier)

        val betweenItemsMargin = resources.getDimensionPixelSize(R.dimen.margin_horizontal_feed_item)

        // The final false flag and the grid type go unchanged to SizeCalculator, which does the
        // actual sizing.
        val itemSize = SizeCalculator.calculateSizeForMultiplier(
            contentMargins,
            betweenItemsMargin,
            displayInfo,
            layoutType,
            false
        )

        // Writes the computed height and width into the root's existing layout params object.
        val layoutParams = binding.root.layoutParams.apply {
            height = itemSize.height
            width = itemSize.width
        }

        setCheckedVisuals(false)
    }

    override fun setCheckedVisuals(checked: Boolean) {
        this.checked = checked
        // GONE rather than INVISIBLE, so an unchecked tile reserves no space for the overlay.
        binding.overlayView.visibility = if (checked) View.VISIBLE else View.GONE
    }

    override fun isChecked(): Boolean = checked

    override fun getItem(): Any? = topic

    override fun getViewId(): Int = id

    override fun getOnToggleListener(): OnToggleListener? = toggleListener

    override fun onClick(v: View) {
        toggle()
    }

    override fun setChecked(checked: Boolean) {
        setCheckedVisuals(checked)
        // The listener gets the value just stored by setCheckedVisuals.
        toggleListener?.onToggle(this, this.checked)
    }

    override fun setOnToggleListener(listener: OnToggleListener?) {
        toggleListener = listener
    }

    override fun toggle() {
        // Flips the stored state and goes through setChecked, so the listener is notified.
        setChecked(!checked)
    }
}
