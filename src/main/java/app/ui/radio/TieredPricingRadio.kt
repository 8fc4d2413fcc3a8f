/*
 * A pricing-plan card sized to sit two across. It inflates its layout, sets its width to half of
 * what the content width leaves after margins and a gap, and toggles its checked state when
 * tapped. Being checked only swaps the right-hand radio icon. setChecked and toggle notify the
 * toggle listener, while setCheckedVisuals and setCheckedState only redraw. The plan shown is
 * stored through item and returned by getItem.
 */
package app.ui.radio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.TieredPricingRadioBinding
import logging.LoggerHolder as ShortcutHelper
import app.items2.UITieredPricingItem
import com.daltetia.android.R
import display.DisplayInfo
import bindings.BindingInflater
import toggle.OnToggleListener
import app.ui.base.Checkable
import ui.display.DeviceScreen

class TieredPricingRadio(context: Context, displayInfo: DisplayInfo) :
    ConstraintLayout(context), Checkable, View.OnClickListener {

    lateinit var binding: TieredPricingRadioBinding

    private var checked: Boolean = false
    private var payload: UITieredPricingItem? = null
    private var toggleListener: OnToggleListener? = null
    private val tag = "MCTieredPricingRadio"

    init {
        binding = BindingInflater.inflate(
            rootView = this,
            layoutInflater = LayoutInflater.from(context),
            attachToParent = true,
            layoutResId = R.layout.item_tiered_pricing_radio
        )
        val layoutMarginSpace =
            context.resources.getDimensionPixelSize(R.dimen.space_3x)
        // layoutWidth is the content width less space_3x on each side.
        val layoutWidth = (displayInfo as DeviceScreen).contentWidth - (layoutMarginSpace * 2)
        val layoutPadding =
            context.resources.getDimensionPixelSize(R.dimen.space_1x)
        binding.root.layoutParams.apply {
            // Example: with contentWidth 1080, space_3x 48 and space_1x 16, layoutWidth is 984 and
            // each card gets (984 - 16) / 2 = 484 px, leaving space_1x between two cards. Integer
            // division drops an odd remainder.
            width = (layoutWidth - layoutPadding) / 2
            // Assigning the params back makes the view request a new layout with the changed
            // width.
            binding.root.layoutParams = this
        }
        this.setOnClickListener(this)
        setCheckedVisuals(false)
        // Runs inside the constructor, before any measure or layout pass, and only when a logger
        // is set.
        ShortcutHelper.logger?.log(
            tag,
            "ROWAN radio init height: ${binding.cardView.height}; Mheight: ${binding.cardView.measuredHeight}"
        )
    }

    override fun setCheckedVisuals(isChecked: Boolean) {
        checked = isChecked
        val radioButton = binding.rightIcon
        radioButton.setImageResource(
            if (checked) R.drawable.ic_tiered_price_radio_checked
            else R.drawable.ic_tiered_price_radio_unchecked
        )
    }

    /** Draws the card checked or not, telling no listener (the paywall's first render). */
    fun setCheckedState(checked: Boolean) = setCheckedVisuals(checked)

    /** The plan this card shows. */
    var item: UITieredPricingItem?
        @JvmName("getPlanItem") get() = payload
        @JvmName("setPlanItem") set(value) {
            payload = value
        }

    /** The tag this card logs under. */
    val logTag: String
        get() = tag

    /** Whether the card is checked. */
    val isRadioChecked: Boolean
        get() = checked

    /**
     * The listener is called even when value matches the current state.
     */
    override fun setChecked(value: Boolean) {
        setCheckedVisuals(value)
        toggleListener?.onToggle(this, checked)
    }

    override fun getOnToggleListener(): OnToggleListener? {
        return this.toggleListener
    }

    override fun getItem(): Any? {
        return this.payload
    }

    override fun setOnToggleListener(onToggleListener: OnToggleListener?) {
        this.toggleListener = onToggleListener
    }

    override fun getViewId(): Int {
        return getId()
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onClick(view: View?) {
        toggle()
    }

}
