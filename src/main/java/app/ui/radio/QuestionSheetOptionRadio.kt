/*
 * A selectable answer row for a question sheet. It is a ConstraintLayout that inflates one text
 * view, sizes it to the screen width less its margins, and toggles itself when tapped. The checked
 * flag lives in the view: setCheckedVisuals stores it and restyles the text's background, text
 * colour and tick or circle icon, choosing one of two palettes from option's variant. setChecked
 * adds a call to the toggle listener, so toggle, onClick and setChecked notify, while
 * setCheckedVisuals on its own only redraws.
 */
package app.ui.radio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import app.contract.Exportable
import app.databinding.SingleTextBindingBase
import app.onboarding2.QuestionOption
import com.daltetia.android.R
import display.DisplayInfo
import app.enums.TimeOfDay
import app.themespec.ThemeSpecVariant as RadioThemeSpec
import app.ui.base.Checkable
import bindings.BindingInflater
import toggle.OnToggleListener
import ui.display.DeviceScreen

/**
 * option is only read through a cast to RadioThemeSpec, and displayInfo through a cast to
 * DeviceScreen. Both casts run during construction, so an argument of any other type throws
 * ClassCastException at once.
 */
class QuestionSheetOptionRadio(context: Context, displayInfo: DisplayInfo, val option: Exportable) :
    ConstraintLayout(context), Checkable, View.OnClickListener {

    lateinit var binding: SingleTextBindingBase
    private var checked: Boolean = false
    /**
     * Stays null until a caller sets it, and getItem returns it as is.
     */
    var payload: QuestionOption? = null
    private var toggleListener: OnToggleListener? = null

    // When true, the state icon is drawn at the end instead of the start
    private val iconHidden: Boolean = true
    private val tag = TimeOfDay::class.java.simpleName

    init {
        // Inflation must come first, because setCheckedVisuals at the end of init reads
        // binding.text.
        binding = BindingInflater.inflate(
            rootView = this,
            layoutInflater = LayoutInflater.from(context),
            attachToParent = true,
            layoutResId = R.layout.item_question_sheet_option_radio
        )
        this.setOnClickListener(this)
        val layoutMarginSpace =
            context.resources.getDimensionPixelSize(R.dimen.space_3x)
        val layoutMarginTextLine =
            context.resources.getDimensionPixelSize(R.dimen.margin_horizontal_feed_item)
        // The width is the screen's full pixel width less space_3x on each side. For example, 1080
        // px with a space_3x of 48 px gives a row 984 px wide.
        binding.root.layoutParams.width =
            (displayInfo as DeviceScreen).widthPixels - (layoutMarginSpace * 2)
        // Starts unchecked without notifying, since no listener can be attached yet.
        setCheckedVisuals(false)
    }

    override fun setCheckedVisuals(isChecked: Boolean) {
        checked = isChecked
        val radioOption = binding.text
        // Every style choice keys on variant. With 0, the row gets the blue-bordered active look
        // with brand-blue text, or the grey inactive look. Any other value gives white text and
        // white icons on the white-bordered or sleep-primary background.
        if (checked) {
            radioOption.setBackgroundResource(
                when ((option as RadioThemeSpec).variant) {
                    0 -> R.drawable.drawable_background_radio_active_with_blue_border
                    else -> R.drawable.drawable_background_radio_active_with_white_border
                }
            )
            radioOption.setTextColor(
                getColor(
                    radioOption.context, when ((option as RadioThemeSpec).variant) {
                        0 -> R.color.colorBrandBlue
                        else -> R.color.colorWhite
                    }
                )
            )
        } else {
            radioOption.setBackgroundResource(
                when ((option as RadioThemeSpec).variant) {
                    0 -> R.drawable.drawable_background_radio_button_inactive
                    else -> R.drawable.drawable_background_round_corners_sleep_primary_16dp
                }
            )
            radioOption.setTextColor(
                getColor(
                    radioOption.context, when ((option as RadioThemeSpec).variant) {
                        0 -> R.color.colorGrey9
                        else -> R.color.colorWhite
                    }
                )
            )
        }
        // iconHidden is true, so the left slot gets 0 (no drawable) and the tick or empty circle
        // goes in the right slot. The top and bottom slots stay empty.
        if (checked) {
            radioOption.setCompoundDrawablesWithIntrinsicBounds(
                if (iconHidden) {
                    0
                } else {
                    when ((option as RadioThemeSpec).variant) {
                        0 -> R.drawable.ic_tick_filled_blue_21_22
                        else -> R.drawable.ic_tick_filled_white_21_22
                    }
                }, 0, if (iconHidden) {
                    when ((option as RadioThemeSpec).variant) {
                        0 -> R.drawable.ic_tick_filled_blue_21_22
                        else -> R.drawable.ic_tick_filled_white_21_22
                    }
                } else 0, 0
            )
        } else {
            radioOption.setCompoundDrawablesWithIntrinsicBounds(
                if (iconHidden) {
                    0
                } else {
                    when ((option as RadioThemeSpec).variant) {
                        0 -> R.drawable.ic_circle_unfilled_21_22
                        else -> R.drawable.ic_circle_unfilled_white_21_22
                    }
                }, 0, if (iconHidden) {
                    when ((option as RadioThemeSpec).variant) {
                        0 -> R.drawable.ic_circle_unfilled_21_22
                        else -> R.drawable.ic_circle_unfilled_white_21_22
                    }
                } else 0, 0
            )
        }
        // Padding is set after the background because Android replaces a view's padding with the
        // padding of a new background drawable that has its own.
        val padding = radioOption.resources.getDimensionPixelSize(R.dimen.dp_20)
        radioOption.setPadding(padding, padding, padding, padding)
        radioOption.setCompoundDrawablePadding(radioOption.resources.getDimensionPixelSize(R.dimen.dp_10))
    }

    /**
     * Restyles first, then passes the stored state to the listener. This happens even when value
     * equals the current state, so a listener can receive the same value twice.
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

    /**
     * Flips the state and notifies through setChecked; onClick sends each tap here.
     */
    override fun toggle() {
        setChecked(!checked)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onClick(view: View?) {
        toggle()
    }

    companion object { const val TAG = "SelveVexOptionRadio" }
}
