/*
 * An onboarding answer row for one TagFilter, drawn as a radio button with a title. On tablets the
 * row is half the display width; otherwise it is the full width minus both content margins. Its
 * unchecked background, text colour and radio icon depend on the theme's ThemeSpec variant. The
 * checked look is the same for every theme. setChecked redraws and then notifies the listener.
 * setCheckedVisuals and onThemeUpdated only redraw.
 */
package app.ui.radio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.contract.Bookmarkable
import app.contract.ViewThemeFactory
import app.databinding.TitleBaseBinding
import display.DisplayInfo
import app.filter.TagFilter
import logging.LoggerHolder as ShortcutHelper
import thememodes.ThemeType
import app.themespec.ThemeSpec
import app.theme2.Theme
import app.ui.base.Checkable
import bindings.BindingInflater
import toggle.OnToggleListener
import listeners.ThemeAware
import com.daltetia.android.R

class OnboardingSelectionRadio(
    context: Context,
    displayInfo: DisplayInfo,
    private val themeResolver: ViewThemeFactory,
    theme: Theme,
) : ConstraintLayout(context), Checkable, View.OnClickListener, ThemeAware {

    private val tag = OnboardingSelectionRadio::class.java.simpleName
    val binding: TitleBaseBinding
    /**
     * Filled by calling updateTheme during construction. updateTheme logs with tag and reads
     * themeResolver, so both must be initialised before this line. Moving tag below it would make
     * that log use a null tag.
     */
    private var themeValues: Bookmarkable = updateTheme(theme)
    private var checked = false
    private var toggleListener: OnToggleListener? = null

    var option: TagFilter? = null

    /** Whether the title keeps its dp_20 side padding; without it the text lines up with the row's edges. */
    var hasHorizontalPadding = true

    init {
        binding = BindingInflater.inflate(this, LayoutInflater.from(context), true, R.layout.item_ob_selection_radio) as TitleBaseBinding
        setOnClickListener(this)

        // SIZING METRICS
        val contentMargins = resources.getDimensionPixelSize(R.dimen.space_3x)
        val betweenItemsMargin = resources.getDimensionPixelSize(R.dimen.margin_horizontal_feed_item)
        val displayWidth = displayInfo.widthPixels
        val isDeviceTablet = displayInfo.isTablet()
        // For example, a phone with displayWidth 1080 and margins 48 gets 1080 - 96 = 984. A
        // tablet 1600 wide gets 800.
        val width = if(isDeviceTablet) displayWidth / 2 else displayWidth - contentMargins * 2

        // Changes the width on the root's existing layout params object in place.
        val layoutParams = binding.root.layoutParams.apply {
            this.width = width
        }

        // Draws the unchecked look at creation without notifying a listener.
        setCheckedVisuals(false)
    }

    override fun isChecked(): Boolean = checked

    override fun getItem(): Any? = option

    override fun getViewId(): Int = id

    override fun getOnToggleListener(): OnToggleListener? = toggleListener

    override fun onClick(v: View) {
        toggle()
    }

    override fun onThemeUpdated(theme: Theme, themeType: ThemeType) {
        ShortcutHelper.logger?.log(tag, "onThemeUpdated: $theme")
        // updateTheme stores the new values itself, so its return value is not needed here.
        updateTheme(theme)
        setCheckedVisuals(checked)
    }

    override fun setChecked(checked: Boolean) {
        setCheckedVisuals(checked)
        toggleListener?.onToggle(this, this.checked)
    }

    override fun setCheckedVisuals(checked: Boolean) {
        this.checked = checked
        val titleText = binding.titleText

        var tintColor = R.color.colorWhite

        if (checked) {
            val bgDrawable = R.drawable.drawable_background_radio_button_active
            titleText.setBackgroundResource(bgDrawable)
            titleText.setTextColor(ContextCompat.getColor(titleText.context, R.color.colorWhite))
            titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_active, 0, 0, 0)
        } else {
            // Variant 0 selects the inactive radio background; any other variant selects the
            // rounded primary background.
            val bgDrawable = when ((themeValues as ThemeSpec).variant) {
                0 -> R.drawable.drawable_background_radio_button_inactive
                else -> R.drawable.drawable_background_round_corners_sleep_primary_16dp
            }
            titleText.setBackgroundResource(bgDrawable)
            titleText.setTextColor(ContextCompat.getColor(titleText.context, when ((themeValues as ThemeSpec).variant) {
                0 -> R.color.colorGrey9
                else -> tintColor
            }))
            // The radio icon sits at the start of the title; variant 0 uses the inactive icon, and
            // other variants use an unfilled white circle.
            val drawable = when ((themeValues as ThemeSpec).variant) {
                0 -> R.drawable.ic_radio_inactive
                else -> R.drawable.ic_circle_unfilled_white_21_22
            }
            titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
        }
        // hasHorizontalPadding is read only here, so a change to it shows at the next redraw. Top
        // and bottom padding stay as they were.
        val horizontalPadding = if (hasHorizontalPadding) titleText.context.resources.getDimensionPixelSize(R.dimen.dp_20) else 0
        titleText.setPadding(horizontalPadding, titleText.paddingTop, horizontalPadding, titleText.paddingBottom)


    }

    override fun setOnToggleListener(listener: OnToggleListener?) {
        toggleListener = listener
    }

    override fun toggle() {
        setChecked(!checked)
    }

    /**
     * Both stores the resolved theme values and returns them, which lets the property initialiser
     * and onThemeUpdated share one path.
     */
    fun updateTheme(theme: Theme): Bookmarkable {
        ShortcutHelper.logger?.log(tag, "updateViewTheme: $theme")
        themeValues = themeResolver.getViewTheme(Bookmarkable::class.java, theme) as Bookmarkable
        return themeValues
    }
}
