/*
 * A bordered, toggleable box tied to a Program held in mediaSource. Four public resource-id
 * properties choose its background drawable and text colour for the checked and unchecked states.
 * Each of their setters redraws at once with the current state. progressBarTint turns a colour
 * resource into a tint for the progress bar. A tap on rootLayout runs toggle, then setChecked,
 * which redraws and then reports the new state to the listener.
 */
package app.ui.radio

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.ProgressItemBinding
import app.model3.Program
import app.ui.base.Checkable
import bindings.BindingInflater
import toggle.OnToggleListener
import com.daltetia.android.R

class MediaDurationView(context: Context) : ConstraintLayout(context), Checkable, View.OnClickListener {

    val TAG = MediaDurationView::class.java.simpleName
    val binding: ProgressItemBinding

    private var checked = false
    private var toggleListener: OnToggleListener? = null

    var checkedBackgroundDrawable: Int = R.drawable.drawable_background_stroke_brand_blue_corners_8dp
        set(value) {
            field = value
            // Redraws right away, so a new drawable shows without waiting for the next toggle.
            setCheckedVisuals(checked)
        }

    var unCheckedBackgroundDrawable: Int = R.drawable.drawable_background_stroke_grey_4_corners_8dp
        set(value) {
            field = value
            setCheckedVisuals(checked)
        }

    var checkedTextColor: Int = R.color.colorBrandBlue
        set(value) {
            field = value
            setCheckedVisuals(checked)
        }

    var unCheckedTextColor: Int = R.color.colorGrey7
        set(value) {
            field = value
            setCheckedVisuals(checked)
        }

    var progressBarTint: Int = R.color.colorBrandBlue
        set(value) {
            field = value
            // Builds a one-entry ColorStateList keyed on the enabled state. The default value is
            // applied to the bar only when this setter runs, not at construction.
            val primaryTint = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                ),
                intArrayOf(ContextCompat.getColor(context, field))
            )

            // Only the indeterminate tint is set, so this affects the bar's indeterminate
            // animation.
            binding.progressBar.indeterminateTintList = primaryTint
        }

    var mediaSource: Program? = null

    init {
        binding = BindingInflater.inflate(this, LayoutInflater.from(context), true, R.layout.layout_media_duration) as ProgressItemBinding

        // The listener is attached to the rootLayout child, not to this view, so taps on that
        // child toggle the box.
        binding.rootLayout.setOnClickListener(this)

        setCheckedVisuals(false)
    }

    override fun isChecked(): Boolean = checked

    override fun getItem(): Any? = mediaSource

    override fun getViewId(): Int = id

    override fun getOnToggleListener(): OnToggleListener? = toggleListener

    override fun onClick(v: View) {
        toggle()
    }

    override fun setChecked(checked: Boolean) {
        setCheckedVisuals(checked)
        toggleListener?.onToggle(this, this.checked)
    }

    override fun setCheckedVisuals(checked: Boolean) {
        this.checked = checked

        val textColor: Int
        val backgroundDrawable: Int

        if (checked) {
            textColor = checkedTextColor
            backgroundDrawable = checkedBackgroundDrawable
        } else {
            textColor = unCheckedTextColor
            backgroundDrawable = unCheckedBackgroundDrawable
        }


        // These properties hold resource ids, so the colour must be resolved through the context
        // before use.
        val color = ContextCompat.getColor(context, textColor)

        binding.messageView.setTextColor(color)
        // The background goes on the binding root, while the text colour goes only on messageView.
        binding.root.setBackgroundResource(backgroundDrawable)
    }

    override fun setOnToggleListener(listener: OnToggleListener?) {
        toggleListener = listener
    }

    override fun toggle() {
        setChecked(!checked)
    }
}
