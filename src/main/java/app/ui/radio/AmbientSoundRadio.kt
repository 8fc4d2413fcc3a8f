/*
 * A selectable tile for one ambient sound. The constructor sizes the tile so that three or four
 * fit across the display. A click runs toggle, then setChecked, then setCheckedVisuals, and
 * finally notifies the listener. setCheckedVisuals only stores the state and redraws, so the owner
 * can set the state without a callback. A checked tile gets a bordered background and shows either
 * the icon or the indicator, depending on whether the sound's id is "off".
 */
package app.ui.radio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.AmbientSoundRadioBinding
import display.DisplayInfo
import logging.LoggerHolder as ShortcutHelper
import app.layout.ItemSize
import app.ui.base.Checkable
import bindings.BindingInflater
import toggle.OnToggleListener
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCAmbientSound

class AmbientSoundRadio(context: Context, displayInfo: DisplayInfo) : ConstraintLayout(context), Checkable, View.OnClickListener {

    companion object {
        val TAG: String = AmbientSoundRadio::class.java.simpleName
    }
    private var checked = false
    private var toggleListener: OnToggleListener? = null
    val binding: AmbientSoundRadioBinding

    var ambientSound: MCAmbientSound? = null

    /** The sound this tile stands for: the same value as [ambientSound], under the name the sheet uses. */
    var sound: MCAmbientSound?
        get() = ambientSound
        set(value) { ambientSound = value }

    init {
        binding = BindingInflater.inflate(
            this,
            LayoutInflater.from(context),
            true,
            R.layout.item_ambient_sound_radio
        ) as AmbientSoundRadioBinding

        // The whole tile is clickable, so a tap anywhere on it flips the checked state.
        setOnClickListener(this)

        // SIZING METRICS
        val contentMargins = resources.getDimensionPixelSize(R.dimen.space_3x)
        val betweenItemsMargin = resources.getDimensionPixelSize(R.dimen.margin_horizontal_feed_item)
        // Gives the number of tiles per row from three per-size values. The !! throws if
        // selectBySize returns null.
        val divisor = displayInfo.selectBySize(3.0, 4.0, 4.0)!!
        // Splits the width left after both outer margins and the gaps between tiles. For example,
        // maxWidth 1080, margins 48, gap 16 and divisor 3 give (1080 - 96 - 32) / 3 = 317.
        val width = ((displayInfo.maxWidth - contentMargins * 2 - (divisor - 1) * betweenItemsMargin) / divisor).toInt()
        // With width 317, the scaled value is (317 * 0.6862745098).toInt() = 217. ItemSize is
        // built from that value and the full width.
        val itemSize = ItemSize((width * 0.6862745098).toInt(), (width))

        val layoutParams = binding.container.layoutParams.apply {
            height = itemSize.height
            this.width = itemSize.width
        }

        binding.container.layoutParams = layoutParams

        // The tile starts unchecked without notifying anyone, since no listener can be attached
        // yet.
        setCheckedVisuals(false)
    }

    override fun setCheckedVisuals(checked: Boolean) {
        ShortcutHelper.logger?.log(TAG, "silentlySetChecked - checked: $checked; id: ${ambientSound?.id}")
        this.checked = checked
        val backgroundView = binding.backgroundView
        val indicatorView = binding.indicatorView
        val iconView = binding.iconView

        if (checked) {
            backgroundView.setBackgroundResource(R.drawable.drawable_background_radio_active_with_blue_border_8_dp)

            // Only the sound whose id is "off" shows the icon; every other checked sound shows the
            // indicator. A null ambientSound falls into the indicator branch.
            if (ambientSound?.id == "off") {
                iconView.visibility = View.VISIBLE
                indicatorView.visibility = View.GONE
            } else {
                iconView.visibility = View.GONE
                indicatorView.visibility = View.VISIBLE
            }

        } else {
            // Resource id 0 removes the background entirely.
            backgroundView.setBackgroundResource(0)
            iconView.visibility = View.GONE
            indicatorView.visibility = View.GONE
        }
    }

    override fun isChecked(): Boolean = checked

    override fun getViewId(): Int = id

    override fun getOnToggleListener(): OnToggleListener? = toggleListener

    override fun getItem(): Any? {
        return ambientSound
    }

    override fun onClick(v: View) {
        toggle()
    }

    /**
     * The visuals run first so that this.checked already holds the new value the listener
     * receives.
     */
    override fun setChecked(checked: Boolean) {
        setCheckedVisuals(checked)
        toggleListener?.onToggle(this, this.checked)
    }

    override fun setOnToggleListener(listener: OnToggleListener?) {
        toggleListener = listener
    }

    override fun toggle() {
        setChecked(!checked)
    }
}
