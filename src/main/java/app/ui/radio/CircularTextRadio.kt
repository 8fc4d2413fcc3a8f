/*
 * A circular text chip that toggles on tap and follows the app theme. Theme values come from
 * themeResolver as a Bookmarkable and are cast to ThemeSpec to read its variant. The unchecked
 * text colour depends on that variant: grey for variant 0 and white otherwise. A checked chip is a
 * brand-blue circle with white text. onThemeUpdated resolves the theme again and redraws the
 * current state without calling the toggle listener. setChecked redraws and then reports the new
 * state.
 */
package app.ui.radio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.contract.Bookmarkable
import app.contract.ViewThemeFactory
import app.databinding.AbstractSingleTextBinding
import app.enums.DataItem
import logging.LoggerHolder as ShortcutHelper
import thememodes.ThemeType
import app.themespec.ThemeSpec
import app.theme2.Theme
import app.ui.base.Checkable
import bindings.BindingInflater
import toggle.OnToggleListener
import listeners.ThemeAware
import com.daltetia.android.R

class CircularTextRadio(
    context: Context,
    private val themeResolver: ViewThemeFactory,
    theme: Theme,
) : ConstraintLayout(context), Checkable, View.OnClickListener, ThemeAware {

    val TAG = TopicRadio::class.java.simpleName
    val binding: AbstractSingleTextBinding
    private var checked = false
    private var toggleListener: OnToggleListener? = null
    /**
     * Resolved once at construction and replaced on each theme update. The cast throws if the
     * resolver returns something that is not Bookmarkable.
     */
    private var themeValues: Bookmarkable = themeResolver.getViewTheme(Bookmarkable::class.java, theme) as Bookmarkable

    var data: DataItem? = null

    init {
        binding = BindingInflater.inflate(this, LayoutInflater.from(context), true, R.layout.item_circular_text_radio) as AbstractSingleTextBinding
        setOnClickListener(this)
        // Applies the unchecked look at creation without notifying.
        setCheckedVisuals(false)
    }

    override fun isChecked(): Boolean = checked

    override fun getItem(): Any? = data

    override fun getViewId(): Int = id

    override fun getOnToggleListener(): OnToggleListener? = toggleListener

    override fun onClick(v: View) {
        toggle()
    }

    override fun onThemeUpdated(theme: Theme, themeType: ThemeType) {
        ShortcutHelper.logger?.log(TAG, "onThemeUpdated: $theme")
        themeValues = themeResolver.getViewTheme(Bookmarkable::class.java, theme) as Bookmarkable
        // Redraws with the stored state so that only the colours follow the new theme.
        setCheckedVisuals(checked)
    }

    override fun setChecked(checked: Boolean) {
        setCheckedVisuals(checked)
        // this.checked has just been updated by setCheckedVisuals, so the listener sees the new
        // value.
        toggleListener?.onToggle(this, this.checked)
    }

    override fun setCheckedVisuals(checked: Boolean) {
        this.checked = checked

        var tintColor = R.color.colorWhite
        val textView = binding.textView

        if (checked) {
            textView.setBackgroundResource(R.drawable.drawable_background_circle_brand_blue)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorWhite))
        } else {
            textView.setBackgroundResource(R.drawable.drawable_background_transparent_stroke_grey4_1000dp)
            // The cast to ThemeSpec throws if the theme values are not a ThemeSpec. Variant 0 maps
            // to colorGrey9 and any other variant maps to tintColor, which is white.
            textView.setTextColor(ContextCompat.getColor(textView.context, when ((themeValues as ThemeSpec).variant) {
                0 -> R.color.colorGrey9
                else -> tintColor
            }))
        }
    }

    override fun setOnToggleListener(listener: OnToggleListener?) {
        toggleListener = listener
    }

    override fun toggle() {
        setChecked(!checked)
    }
}
