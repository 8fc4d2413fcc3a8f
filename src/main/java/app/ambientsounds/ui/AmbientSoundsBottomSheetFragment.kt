/*
 * Sets up a bottom sheet for choosing an ambient sound and its volume. The base class inflates the
 * binding; onCreateView then wires the seek bar and next button and colors the views from the
 * theme's color resolver. It also subscribes three AmbientSoundsObserver instances to the view
 * model. Kinds 0, 1 and 2 handle the sound groups, the volume and the dismiss event, so the grid,
 * the seek bar position and the closing of the sheet all follow the view model's LiveData.
 */
package app.ambientsounds.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.daltetia.android.R
import app.databinding.NestedScrollLayoutBinding
import app.theme2.Theme
import workflow.MasterViewModelFragment as BaseBottomSheetDialog
import app.ui3.SeekBarChangeListener
import app.contract.Throttled as ColorResolver
import app.ui.color.ColorResolverImpl
import androidx.core.content.ContextCompat as ContextColors

class AmbientSoundsBottomSheetFragment :
    BaseBottomSheetDialog<AmbientSoundsNavigator, AmbientSoundsViewModel, NestedScrollLayoutBinding>() {

    private val initialHeightRatio = 0.9f
    private val maxHeightRatio = 0.9f

    override val viewModelClass get() = AmbientSoundsViewModel::class.java

    override fun layoutResId(theme: Theme): Int = R.layout.fragment_ambient_sounds_bottom_sheet

    override fun getWidthFraction(): Float? = initialHeightRatio

    override fun getPeekRatio(): Float = maxHeightRatio

    override val screenName: String get() = "AmbientSoundsBSFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base call must come first, because it is what makes the binding and viewModel used
        // below available; binding is read through ?.let, so each block is skipped when it is
        // null.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding?.let {
            // Progress runs from 0 to 50. Volume values from the view model are written straight
            // into progress, and selection analytics doubles the stored volume, so a position of
            // 25 is reported as 50.
            it.seekBar.max = 50
            it.seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(this, 1))

            it.nextButton.setOnClickListener {
                // Passes null, so a null id is stored and analytics records an empty sound name.
                viewModel.selectAmbientSound(null)
            }
        }

        val colorResolver = viewThemeProvider.getViewTheme(ColorResolver::class.java, getAppTheme())
        binding?.let {
            val resolver = colorResolver as ColorResolverImpl
            // A resolver value of 0 picks the default sheet background and a white strip; any
            // other value picks the sleep background and grey9.
            val isDefaultVariant = resolver.value == 0

            val drawableResId =
                if (isDefaultVariant) R.drawable.drawable_background_bottom_sheet
                else R.drawable.drawable_background_bottom_sheet_sleep

            it.contentContainer.setBackgroundResource(drawableResId)
            val root = it.root
            it.titleText.setTextColor(ContextColors.getColor(root.context, resolver.backgroundColor))
            it.subtitleText.setTextColor(ContextColors.getColor(root.context, resolver.textColor))
            it.valueText.setTextColor(ContextColors.getColor(root.context, resolver.textColor))
            it.linearLayout.setBackgroundColor(ContextColors.getColor(root.context, if (isDefaultVariant) R.color.colorWhite else R.color.colorGrey9))
        }

        // Each observer uses the fragment as its lifecycle owner; the kind number alone decides
        // which branch of AmbientSoundsObserver handles the value.
        val soundGroupsObserver = AmbientSoundsObserver(0, this)
        viewModel.soundGroupsLiveData.observe(this, Observer { soundGroupsObserver(it) })
        val volumeObserver = AmbientSoundsObserver(1, this)
        viewModel.volumeLiveData.observe(this, Observer { volumeObserver(it) })
        val dismissObserver = AmbientSoundsObserver(2, this)
        viewModel.dismissEvent.observe(this, Observer<Void?> { dismissObserver(it) })

        return view
    }
}
