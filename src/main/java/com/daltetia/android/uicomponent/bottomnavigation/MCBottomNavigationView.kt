/*
 * Bottom tab bar that inflates layout_bottom_navigation into itself and recolors the curved image,
 * the container background and each tab's icon and label for the chosen tab and theme. selectTab
 * stores the tab and does all the coloring. onThemeUpdated stores the new theme and calls
 * selectTab again with the stored tab, so both fields feed every repaint. A tab's view is matched
 * by comparing its root's tag with the PlanType name, so those tags must hold the enum names.
 */
package com.daltetia.android.uicomponent.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.daltetia.android.R
import app.databinding.ItemHeaderBinding
import app.databinding.LinearLayoutBaseBinding
import ui.display.DeviceScreen
import f4.b_2
import f4.e_2
import app.home.PlanType
import androidx.core.content.ContextCompat as h_2
import logging.LoggerHolder
import logging.Logger2 as AppLogger
import navigation.TabClickListener
import pa.a_2
import app.theme2.Theme
import thememodes.ThemeType
import listeners.ThemeAware
import viewutil.ViewMargins

class MCBottomNavigationView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), ThemeAware {

    var tabClickListener: TabClickListener? = null

    val binding =
        b_2.c<LinearLayoutBaseBinding>(
            this,
            LayoutInflater.from(context),
            true,
            R.layout.layout_bottom_navigation
        )

    /**
     * Read by selectTab to pick the palette; change it through onThemeUpdated so the colors are
     * repainted.
     */
    var theme: Theme = Theme.NORMAL
    var selectedTab: PlanType = PlanType.FOR_YOU

    init {
        // Large screens are checked first, so a device that is both gets space_0_2x; on any other
        // device the icon image keeps the margin from its layout.
        val bottomCurveDimenId = when {
            DeviceScreen.isLargeScreen -> R.dimen.space_0_2x
            DeviceScreen.isTablet -> R.dimen.space_3x
            else -> null
        }
        bottomCurveDimenId?.let { curveId ->
            binding.iconImage?.let {
                ViewMargins.setBottomMargin(it, resources.getDimensionPixelSize(curveId))
            }
        }
    }

    fun selectTab(tab: PlanType) {
        this.selectedTab = tab

        // Either the sleepy theme or the SLEEP tab switches the whole bar, selected and unselected
        // tabs alike, to the sleep palette.
        val isSleepTheme = theme == Theme.SLEEPY || tab == PlanType.SLEEP
        val imageView = binding.iconImage
        val background = binding.container

        if (isSleepTheme) {
            imageView.setImageResource(R.drawable.ic_bottom_nav_curved_with_shadow_sleep)
            background.setBackgroundColor(
                h_2.getColor(context, R.color.colorGrey9)
            )
        } else {
            imageView.setImageResource(R.drawable.ic_bottom_nav_curved_with_shadow_grey_warm)
            background.setBackgroundColor(
                h_2.getColor(context, R.color.colorGreyWarm)
            )
        }

        for (view in a_2.M(background)) {
            // Children whose e_2.h1 result is null are skipped.
            val tabsBinding = e_2.h1(view) as ItemHeaderBinding?
            tabsBinding?.let { tabBinding ->
                val layout = tabBinding.rootHeaderItem

                val logger = LoggerHolder.logger
                if (logger != null) {
                    (logger as AppLogger).log(
                        "MCBottomNavigationView",
                        "onTabClicked - tab.name: ${tab.name}; this.container.tag: ${layout.tag}"
                    )
                }

                // Selection is a plain string match, so a tab whose tag is null or differs from
                // tab.name is painted as unselected.
                val isTabSelected = tab.name == layout.tag
                val labelTextView = tabBinding.headerTitle
                // A selected tab gets full alpha with brand blue in the sleep palette or brand
                // accent otherwise. An unselected tab gets full alpha with sleep accent in the
                // sleep palette, otherwise half alpha with grey 7.
                val selectedColorId = when {
                    isTabSelected -> {
                        labelTextView.alpha = 1.0f
                        if (isSleepTheme)
                            R.color.colorBrandBlue
                        else
                            R.color.colorBrandAccent
                    }
                    else -> {
                        if (isSleepTheme) {
                            labelTextView.alpha = 1.0f
                            R.color.colorSleepAccent
                        } else {
                            labelTextView.alpha = 0.5f
                            R.color.colorGrey7
                        }
                    }
                }

                // Icon tint and label text always get the same resolved color.
                val tintColor = h_2.getColor(context, selectedColorId)
                tabBinding.icon.setColorFilter(tintColor)
                labelTextView.setTextColor(h_2.getColor(context, selectedColorId))
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onThemeUpdated(theme: Theme, themeType: ThemeType) {
        val logger = LoggerHolder.logger
        if (logger != null) {
            (logger as AppLogger).log("MCBottomNavigationView", "onThemeUpdated: $theme")
        }
        // The theme must be stored before selectTab runs, because selectTab reads it; the
        // themeType argument plays no part.
        this.theme = theme
        selectTab(selectedTab)
    }
}
