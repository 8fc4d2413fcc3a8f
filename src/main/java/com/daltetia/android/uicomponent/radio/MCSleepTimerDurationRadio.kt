/*
 * A checkable sleep timer option. A click on its content toggles its state, which redraws the text
 * color and background and then reports the new state to onToggleListener, usually a group. Each
 * color and drawable property is a resource id that redraws the current state when assigned.
 * bindItem sets the label and a color source whose textColor replaces the unchecked text color.
 */
package com.daltetia.android.uicomponent.radio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.BindingInflater
import androidx.core.content.ContextCompat as ContextColors
import app.contract.Throttled
import com.daltetia.android.R
import app.databinding.ConstraintTextBinding
import listeners.OnToggleListener
import logging.LoggerHolder
import selection.Checkable

class MCSleepTimerDurationRadio constructor(
        context: Context, mindfulMoments: AttributeSet?
) : ConstraintLayout(context, mindfulMoments), View.OnClickListener  , Checkable{

    /**
     * Holds a drawable resource id, resolved at draw time; assigning it redraws the current state.
     * The other color properties below work the same way.
     */
    var checkedBackgroundDrawable : Int = R.drawable.drawable_background_stroke_brand_blue_corners_8dp
        set(value){
            field = value
            updateAppearance(checked)
        }
    var unCheckedBackgroundDrawable : Int = R.drawable.drawable_background_stroke_grey_4_corners_8dp
        set(value) {
            field = value
            updateAppearance(checked)
        }

    var checkedTextColor : Int = R.color.colorBrandBlue
        set(value) {
            field = value
            updateAppearance(checked)
        }
    var unCheckedTextColor: Int = R.color.colorGrey7
        set(value) {
            field = value
            updateAppearance(checked)

        }
    var progressBarTint = R.color.colorBrandBlue
        set(value) {
            field = value
            ContextColors.getColor(context, field)
        }

    private val tag = MCSleepTimerDurationRadio::class.java.simpleName

    override var onToggleListener: OnToggleListener? = null
    /**
     * Changed only by updateAppearance.
     */
    private var checked = false
    private val binding: ConstraintTextBinding = BindingInflater.inflate(
            this,
            LayoutInflater.from(this.context),
            true,
            R.layout.layout_sleep_timer_option
    )

    private var optionColorSource: Throttled? = null
    private var itemText: String? = null


    init {
        binding.content.setOnClickListener(this)
        // Every option starts drawn as unchecked.
        updateAppearance(false)
    }

    override fun onClick(v: View?) {
        toggle()
    }

    /**
     * Draws the state and also stores it. A group that calls this directly therefore changes
     * isChecked() without notifying onToggleListener.
     */
    override fun updateAppearance(checked: Boolean) {
        this.checked = checked
        // When unchecked, the bound source's textColor wins over unCheckedTextColor; the checked
        // color ignores the source.
        val textColor = if (checked) checkedTextColor else optionColorSource?.textColor
                ?: unCheckedTextColor
        val backgroundDrawable =
                if (checked) checkedBackgroundDrawable else unCheckedBackgroundDrawable

        val textColorC = ContextColors.getColor(context, textColor)
        binding.buttonText.setTextColor(textColorC)

        binding.root.setBackgroundResource(backgroundDrawable)
    }

    override fun setChecked(checked: Boolean) {
        updateAppearance(checked)

        // Sent for both directions. For example, clicking a checked option reports false, and
        // MCRadioGroup then redraws it as checked.
        onToggleListener?.onCheckedChanged(this, this.checked)

    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun getItemText(): Any? {
        return itemText
    }

    override fun getViewId(): Int {
        // The View id, which the groups set with View.generateViewId and MCRadioGroup compares.
        return id
    }


    /**
     * Stores item as the value getItemText returns. It colors the text straight from colorsSource
     * without checking the state, so a checked option shows that color until its next
     * updateAppearance.
     */
    fun bindItem(item: String, colorsSource: Throttled) {
        optionColorSource= colorsSource
        itemText = item
        LoggerHolder.logger?.d(tag, "height: $height; width: $width")
        binding.buttonText.apply {
            visibility = View.VISIBLE
            text = item
            setTextColor(ContextColors.getColor(context, colorsSource.textColor))
        }

    }
}
