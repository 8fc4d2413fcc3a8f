/*
 * Rebuilds the bottom navigation bar's tab views from the tab list in the pair's first element,
 * and runs as a suspend block. It first applies the first theme the activity's theme flow emits,
 * or NORMAL if there is none. It then clears the container and inflates one item per tab. Each
 * item gets equal weight, an icon, a label and top spacing chosen by the tab's ordinal, plus a
 * click dispatcher and name tags. Finally it reselects the stored selected tab so the new views
 * show the selection. If the bottom navigation has no inner binding, only the theme is set.
 */
package app.home

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.daltetia.android.R
import app.home.PlanType as HomeTab
import com.daltetia.android.screen.home.HomeActivity
import app.ops.TensorOps.Companion.setMarginTop as applySpacing
import databinding.BottomNavItemBinding as ItemBottomNavigationBinding
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import app.theme2.Theme as AppTheme
import app.profile.ClickDispatcher as DispatchingClickListener

class BottomNavigationTabsUpdater(
    private val activity: HomeActivity,
    private val tabsPair: Pair<List<HomeTab>, *>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val binding = activity.binding
        val tabs = tabsPair.first
        val themeProvider = activity.themeProvider
        val bottomNavigation = binding.bottomNavigation
        // firstOrNull suspends until the flow's first emission or completion; an empty flow gives
        // null, which falls back to NORMAL below.
        val theme = themeProvider.themeFlow.firstOrNull()?.first

        bottomNavigation.theme = theme ?: AppTheme.NORMAL

        val container = bottomNavigation.binding?.container ?: return

        // Clearing first makes each run replace the items rather than append a second set.
        container.removeAllViews()

        tabs.forEach { tab ->
            // item view
            val item = ItemBottomNavigationBinding
                .inflate(LayoutInflater.from(container.context), container, false)

            // With the safe cast, a root whose params are not LinearLayout params skips the weight
            // and gravity, and also skips the reassignment further down; weight 1 on every item
            // shares the width equally.
            val params = item.root.layoutParams as? LinearLayout.LayoutParams
            params?.weight = 1f
            params?.gravity = Gravity.BOTTOM

            val imageParams = item.image.layoutParams

            // icon, label and spacing by tab position
            val spacing = when (tab.ordinal) {
                // Only ordinal 0 uses space_0x; every other ordinal uses space_1x, and ordinals
                // past 6 keep the layout's default icon and text, so reordering the enum changes
                // what a tab shows.
                0 -> {
                    item.image.setImageResource(R.drawable.ic_for_you_grey_7_32_32)
                    item.title.text = container.resources.getString(R.string.for_you)
                    R.dimen.space_0x
                }
                1 -> {
                    item.image.setImageResource(R.drawable.ic_meditate_grey_7_26_26)
                    item.title.text = container.resources.getString(R.string.meditate)
                    R.dimen.space_1x
                }
                2 -> {
                    item.image.setImageResource(R.drawable.ic_profile_blue_26_26)
                    item.title.text = container.resources.getString(R.string.profile)
                    R.dimen.space_1x
                }
                3 -> {
                    item.image.setImageResource(R.drawable.ic_courses_grey_7_26_26)
                    item.title.text = container.resources.getString(R.string.courses)
                    R.dimen.space_1x
                }
                4 -> {
                    item.image.setImageResource(R.drawable.ic_sleep_grey_7_26_26)
                    item.title.text = container.resources.getString(R.string.sleep)
                    R.dimen.space_1x
                }
                5 -> {
                    item.image.setImageResource(R.drawable.ic_radio_grey_7_26_26)
                    item.title.text = container.resources.getString(R.string.radio)
                    R.dimen.space_1x
                }
                6 -> {
                    item.image.setImageResource(R.drawable.ic_sunset_blue_26_26)
                    item.title.text = container.resources.getString(R.string.mini)
                    R.dimen.space_1x
                }
                else -> R.dimen.space_1x
            }

            item.image.layoutParams = imageParams
            // The dimen resource is resolved to pixels for the current display before it is
            // applied to the icon.
            applySpacing(item.image, container.resources.getDimensionPixelSize(spacing), true)

            if (params != null) {
                item.root.layoutParams = params
            }

            // click listener
            item.clickArea.apply {
                // The click area and the icon both carry the tab name as their tag.
                setOnClickListener(DispatchingClickListener(9, bottomNavigation, tab))
                tag = tab.name
            }
            // The badges find their tab by the icon's tag.
            item.image.tag = tab.name

            container.addView(item.root)
        }

        // The fresh views were inflated without selection state, so selecting the stored tab again
        // reapplies it.
        bottomNavigation.selectTab(bottomNavigation.selectedTab)
    }

}
