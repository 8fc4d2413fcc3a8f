/*
 * A theme-aware radio row. It resolves a view theme from themeFactory, inflates one text view,
 * sizes it for phone or tablet, and toggles its checked state when tapped. checked and themeView
 * are the shared state: applyCheckedState stores the first and reads the second's variant to pick
 * the background, text colour and a start-side radio icon. onThemeUpdated swaps the theme and
 * redraws the current state without notifying. setChecked, toggle and onClick redraw and then
 * notify the toggle listener.
 */
package app.ui.radio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import app.contract.Bookmarkable
import app.contract.ViewThemeFactory
import app.databinding.SingleTextBindingBase
import app.integration.ShortcutHelper
import app.theme2.Theme
import appearance.ThemeType
import com.daltetia.android.R
import display.DisplayInfo
import feed.FeedPayload
import inflation.BindingInflater
import listener.OnToggleListener
import listener.ThemeAware
import selection.Checkable
import style.ThemeSpec
import ui.display.DeviceScreen

class ThemedRadioButton(
    context: Context,
    displayInfo: DisplayInfo,
    private val themeFactory: ViewThemeFactory,
    theme: Theme
) :
    ConstraintLayout(context), Checkable, View.OnClickListener, ThemeAware {

    private var binding: SingleTextBindingBase
    private var checked: Boolean = false
    private var payload: FeedPayload? = null
    private var onToggleListener: OnToggleListener? = null

    // When true, the state icon is drawn at the end instead of the start
    private val iconHidden: Boolean = false
    private lateinit var themeView: Bookmarkable
    private val tag = ThemedRadioButton::class.java.simpleName

    init {
        // Must run before applyCheckedState at the end of init. That call reads the lateinit
        // themeView on the unchecked path and would otherwise throw
        // UninitializedPropertyAccessException.
        updateTheme(theme)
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
        // Tablets take half the pixel width; other devices take the width less space_3x on each
        // side. For example, a 1600 px tablet gets 800 px, and a 1080 px phone with a 48 px margin
        // gets 984 px. displayInfo is smart-cast to DeviceScreen after the first cast, and any
        // other type throws ClassCastException.
        binding.root.layoutParams.width =
            if ((displayInfo as DeviceScreen).isTablet()) (displayInfo.widthPixels / 2) else (displayInfo.widthPixels - (layoutMarginSpace * 2))
        applyCheckedState(false)
    }

    override fun applyCheckedState(isChecked: Boolean) {
        checked = isChecked
        val radioOption = binding.text
        // The checked look is fixed: active background, white text and ic_radio_active whatever
        // the variant. Only the unchecked look follows variant: 0 gives grey text on the inactive
        // background, and any other value gives white text on the sleep-primary rounded
        // background.
        if (checked) {
            radioOption.setBackgroundResource(R.drawable.drawable_background_radio_button_active)
            radioOption.setTextColor(
                getColor(
                    radioOption.context, R.color.colorWhite
                )
            )
        } else {
            // themeView must also be a ThemeSpec, or this cast throws ClassCastException.
            radioOption.setBackgroundResource(
                when ((themeView as ThemeSpec).variant) {
                    0 -> R.drawable.drawable_background_radio_button_inactive
                    else -> R.drawable.drawable_background_round_corners_sleep_primary_16dp
                }
            )
            radioOption.setTextColor(
                getColor(
                    radioOption.context, when ((themeView as ThemeSpec).variant) {
                        0 -> R.color.colorGrey9
                        else -> R.color.colorWhite
                    }
                )
            )
        }
        // iconHidden is false, so the icon goes in the left slot and the right slot gets 0.
        if (checked) {
            radioOption.setCompoundDrawablesWithIntrinsicBounds(
                if (iconHidden) {
                    0
                } else {
                    R.drawable.ic_radio_active
                }, 0, if (iconHidden) {
                    R.drawable.ic_radio_active
                } else 0, 0
            )
        } else {
            radioOption.setCompoundDrawablesWithIntrinsicBounds(
                if (iconHidden) {
                    0
                } else {
                    when ((themeView as ThemeSpec).variant) {
                        0 -> R.drawable.ic_radio_inactive
                        else -> R.drawable.ic_circle_unfilled_white_21_22
                    }
                }, 0, if (iconHidden) {
                    when ((themeView as ThemeSpec).variant) {
                        0 -> R.drawable.ic_radio_inactive
                        else -> R.drawable.ic_circle_unfilled_white_21_22
                    }
                } else 0, 0
            )
        }
        // Set after the background because a background drawable with its own padding replaces the
        // view's padding.
        val padding = radioOption.resources.getDimensionPixelSize(R.dimen.dp_20)
        radioOption.setPadding(padding, padding, padding, padding)
        radioOption.setCompoundDrawablePadding(radioOption.resources.getDimensionPixelSize(R.dimen.dp_10))
    }

    override fun setChecked(value: Boolean) {
        applyCheckedState(value)
        onToggleListener?.onToggle(this, checked)
    }

    fun getOnToggleListener(): OnToggleListener? {
        return this.onToggleListener
    }

    override fun getPayload(): Any? {
        return this.payload
    }

    override fun setOnToggleListener(onToggleListener: OnToggleListener?) {
        this.onToggleListener = onToggleListener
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

    override fun onThemeUpdated(theme: Theme, themeType: ThemeType) {
        ShortcutHelper.logger?.log(tag, "onThemeUpdated: $theme")
        updateTheme(theme)
        // Reapplies the current state so the new theme shows. The listener is not called, since
        // checked keeps its value.
        applyCheckedState(isChecked)
    }

    /**
     * Only stores the resolved theme; nothing is redrawn until applyCheckedState runs. Callers
     * other than onThemeUpdated must make that call themselves.
     */
    fun updateTheme(theme: Theme): Bookmarkable {
        ShortcutHelper.logger?.log(tag, "updateViewTheme: $theme")
        themeView = themeFactory.getViewTheme(Bookmarkable::class.java, theme)
        return themeView
    }

}
