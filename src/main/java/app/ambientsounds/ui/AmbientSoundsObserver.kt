/*
 * Renders view-model updates into the ambient sounds sheet, with one class serving three LiveData
 * streams chosen by kind. Kind 0 rebuilds the sound group grids, kind 1 moves the volume seek bar,
 * and any other kind dismisses the sheet. Tapping a radio calls selectAmbientSound, which
 * refetches and re-posts the groups, so kind 0 runs again and rebuilds every grid.
 */
package app.ambientsounds.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCAmbientSoundGroup
import app.databinding.MultiSelectBinding
import logging.LoggerHolder as ShortcutHelper
import app.theme2.Theme
import bindings.BindingInflater
import app.contract.Throttled as ColorResolver
import app.ui.radio.AmbientSoundRadio
import androidx.core.content.ContextCompat as ContextColors
import app.imageload.loadImageInto

internal class AmbientSoundsObserver constructor(private val kind: Int, private val fragment: AmbientSoundsBottomSheetFragment) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val soundGroups = o as List<MCAmbientSoundGroup>?
                if (soundGroups == null) return
                val binding = fragment.binding
                if (binding == null) return
                val actionsContainer = binding.actionsContainer
                // Clearing first stops repeated emissions, such as the refetch after each
                // selection, from stacking duplicate groups.
                actionsContainer.removeAllViews()
                val colorResolver = fragment.viewThemeProvider.getViewTheme(ColorResolver::class.java, fragment.getAppTheme()) as app.ui.color.ColorResolverImpl
                // The column count comes from displayInfo.selectBySize over 3, 4 and 4; a null
                // result throws here.
                val columnAmount = fragment.displayInfo.selectBySize(3, 4, 4)!!
                val root = binding.root
                val titleColor: Int = ContextColors.getColor(root.context, colorResolver.backgroundColor)
                for (group in soundGroups) {
                    val inflater = LayoutInflater.from(fragment.context)
                    // The group view is inflated without attaching and is added to
                    // actionsContainer only after its grid is filled.
                    val groupBinding: MultiSelectBinding = BindingInflater.inflate(root as? ViewGroup, inflater, false, R.layout.layout_ambient_sounds_group)
                    groupBinding.titleText.text = group.title
                    groupBinding.titleText.setTextColor(titleColor)
                    val radios = ArrayList<View>()
                    for (item in group.sounds) {
                        val radio = AmbientSoundRadio(fragment.requireContext(), fragment.displayInfo)
                        val checked: Boolean = item.isSelected
                        radio.sound = item
                        val logger = ShortcutHelper.logger
                        if (logger != null) {
                            // The radio has not been laid out yet, so the View height and width
                            // read here are 0.
                            logger.log(AmbientSoundRadio.TAG, "height: ${radio.height}; width: ${radio.width}")
                        }
                        val url: String = item.image?.url ?: ""
                        loadImageInto(
                            url,
                            radio.binding.image,
                            placeHolderColor = ContextColors.getColor(radio.context, R.color.ambient_sound_off_background),
                            theme = Theme.NORMAL,
                        )
                        radio.binding.label.text = item.label
                        radio.setCheckedVisuals(checked)
                        radios.add(radio)
                    }
                    val multiSelectGrid = groupBinding.optionGrid
                    // Every radio of one group goes into the same grid, laid out in the column
                    // count computed above.
                    multiSelectGrid.populateGrid(columnAmount, radios)
                    multiSelectGrid.setOnRadioSelectedListener { radio ->
                        fragment.viewModel.selectAmbientSound((radio as? AmbientSoundRadio)?.sound)
                    }
                    actionsContainer.addView(groupBinding.root)
                }
            }
            1 -> {
                val volume = o as Int?
                fragment.logger.log("AmbientSoundsBSFragment", "ambientSoundVolumeLiveData received - value: $volume")
                // A null volume is logged but leaves the seek bar where it is.
                if (volume != null) {
                    fragment.binding?.seekBar?.progress = volume
                }
            }
            else -> {
                // The emitted value is ignored; any kind other than 0 or 1 dismisses the sheet.
                fragment.dismiss()
            }
        }
    }
}
