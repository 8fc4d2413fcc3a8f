/*
 * Maps a view-theme class token plus a Theme to a newly built theme object, returned as a Marker.
 * Its single method, getViewTheme, matches the class in an outer when, then picks a variant in an
 * inner when over Theme. Most branches keep one class and pass 1 for Light and 0 for Dark to its
 * constructor. The only state is colorResources, which only one branch uses. Callers such as feed
 * items carrying a viewThemeType class supply the token, and a token with no branch makes the call
 * throw.
 */
package app.contract

import app.theme2.Theme
import app.wrap.ContextHolder
import app.keys.IntKey
import app.theme.ColorScheme
import app.theme3.ColorSwatchSingle
import app.theme3.TextAndSurfaceColors
import app.theme3.ColorTintHolder
import app.theme3.ColorTheme
import app.theme3.ColorOutlineHolder
import app.theme3.ColorPalette
import app.theme3.ThemeColors
import app.theme3.ColorStateHolder
import app.theme3.ColorRippleHolder
import app.theme3.ColorSelectionHolder
import app.theme3.InverseThemeColors
import app.theme3.ColorBadgeHolder
import app.theme3.ColorDividerHolder
import app.theme3.LightThemeColors
import app.theme3.DarkThemeColors
import app.ui.color.TintSourceValue
import app.ui.color.TintTargetValue
import app.ui.color.ColorResolverImpl
import app.feedtabs.FeedTabsTheme
import app.feedtabs.FeedTabsHeaderTheme
import app.onboarding.OnboardingPreferences
import app.themespec.ThemeSpec
import app.themespec.ThemeSpecVariant
import app.rotation.RotationHolder
import app.gauge.GaugeStyleA
import app.gauge.GaugeStyleB
import app.gauge.EventStateTheme
import app.refresh.RefresherImpl
import app.meditation.MeditationExperienceImpl
import app.viewtheme.TimestampHolder
import app.viewtheme.ScrollableTheme
import app.viewtheme.MeteredTheme
import app.fade.FadeTheme
import app.cancel.CancelTheme
import app.loading.LoadableTheme

/**
 * Resolves the view theme for a view theme class type and the current theme.
 */
class ViewThemeFactory constructor (
    val colorResources: ContextHolder,
) {

    /**
     * Builds a new object on every call and caches nothing, so two calls with the same arguments
     * return two separate instances. The class is matched by equality, so only the exact listed
     * Class objects match. A subclass or implementation of a listed type falls to the else branch
     * and gets IllegalArgumentException. No inner when has an else, so the compiler requires each
     * one to cover every Theme value, and adding a Theme value means editing every branch here.
     */
    fun getViewTheme(classType: Class<*>, theme: Theme): Marker {
        return when (classType) {
            // Example: (Gauge::class.java, Theme.Dark) returns GaugeStyleB(0), while Theme.Light
            // returns GaugeStyleA(1). This branch changes the class as well as the argument,
            // unlike most branches below, which change only the 1/0 argument.
            Gauge::class.java -> {
                when (theme) {
                    Theme.Light -> GaugeStyleA(1)
                    Theme.Dark -> GaugeStyleB(0)
                }
            }
            Encodable::class.java -> {
                when (theme) {
                    Theme.Light -> IntKey(1)
                    Theme.Dark -> IntKey(0)
                }
            }
            Playable::class.java -> {
                when (theme) {
                    Theme.Light -> OnboardingPreferences()
                    Theme.Dark -> OnboardingPreferences() // there is no dark for this case
                }
            }
            Selectable::class.java -> {
                when (theme) {
                    Theme.Light -> ColorTintHolder(1)
                    Theme.Dark -> ColorTintHolder(0)
                }
            }
            Throttled::class.java -> {
                when (theme) {
                    Theme.Light -> ColorResolverImpl(1)
                    Theme.Dark -> ColorResolverImpl(0)
                }
            }
            Cacheable::class.java -> {
                when (theme) {
                    Theme.Light -> TintSourceValue(1)
                    Theme.Dark -> TintSourceValue(0)
                }
            }
            Exportable::class.java -> {
                when (theme) {
                    Theme.Light -> ThemeSpecVariant(1)
                    Theme.Dark -> ThemeSpecVariant(0)
                }
            }
            Rotatable::class.java -> {
                when (theme) {
                    Theme.Light -> RotationHolder(1)
                    Theme.Dark -> RotationHolder(0)
                }
            }
            Zoomable::class.java -> {
                when (theme) {
                    Theme.Light -> TintTargetValue(1)
                    Theme.Dark -> TintTargetValue(0)
                }
            }
            Measured::class.java -> {
                when (theme) {
                    Theme.Light -> DarkThemeColors(1)
                    Theme.Dark -> DarkThemeColors(0)
                }
            }
            Dimensioned::class.java -> {
                when (theme) {
                    Theme.Light -> LightThemeColors(1)
                    Theme.Dark -> LightThemeColors(0)
                }
            }
            Labelled::class.java -> {
                when (theme) {
                    Theme.Light -> RefresherImpl(1)
                    Theme.Dark -> RefresherImpl(0)
                }
            }
            Sortable::class.java -> {
                when (theme) {
                    Theme.Light -> MeditationExperienceImpl(1)
                    Theme.Dark -> MeditationExperienceImpl(0)
                }
            }
            // Two tokens share one branch, so Timestamped and Versioned always yield the same
            // TimestampHolder variant for a given theme; treating them differently needs separate
            // branches.
            Timestamped::class.java, Versioned::class.java -> {
                when (theme) {
                    Theme.Light -> TimestampHolder(1)
                    Theme.Dark -> TimestampHolder(0)
                }
            }
            // This is the same OnboardingPreferences type as the Playable branch, but here the
            // theme selects the argument, 1 for Light and 0 for Dark, instead of using the
            // no-argument constructor.
            Navigable::class.java -> {
                when (theme) {
                    Theme.Light -> OnboardingPreferences(1)
                    Theme.Dark -> OnboardingPreferences(0)
                }
            }
            // PrivoBexTeacherItem's viewThemeType defaults to Metered::class.java, so a teacher
            // item that sets no type resolves here, for example to MeteredTheme(0) under
            // Theme.Dark.
            Metered::class.java -> {
                when (theme) {
                    Theme.Light -> MeteredTheme(1)
                    Theme.Dark -> MeteredTheme(0)
                }
            }
            Scrollable::class.java -> {
                when (theme) {
                    Theme.Light -> ScrollableTheme(1)
                    Theme.Dark -> ScrollableTheme(0)
                }
            }
            Fadeable::class.java -> {
                when (theme) {
                    Theme.Light -> FadeTheme(1)
                    Theme.Dark -> FadeTheme(0)
                }
            }
            Cancellable::class.java -> {
                when (theme) {
                    Theme.Light -> CancelTheme(1)
                    Theme.Dark -> CancelTheme(0)
                }
            }
            Loadable::class.java -> {
                when (theme) {
                    Theme.Light -> LoadableTheme()
                    Theme.Dark -> LoadableTheme() // there is no dark for this case
                }
            }
            Storable::class.java -> {
                when (theme) {
                    Theme.Light -> ColorSwatchSingle(1)
                    Theme.Dark -> ColorSwatchSingle(0)
                }
            }
            Renderable::class.java -> {
                when (theme) {
                    Theme.Light -> ColorSelectionHolder(1)
                    Theme.Dark -> ColorSelectionHolder(0)
                }
            }
            Tappable::class.java -> {
                when (theme) {
                    Theme.Light -> ColorOutlineHolder(1)
                    Theme.Dark -> ColorOutlineHolder(0)
                }
            }
            Shareable::class.java -> {
                when (theme) {
                    Theme.Light -> TextAndSurfaceColors(1)
                    Theme.Dark -> TextAndSurfaceColors(0)
                }
            }
            Printable::class.java -> {
                when (theme) {
                    Theme.Light -> ColorScheme(1)
                    Theme.Dark -> ColorScheme(0)
                }
            }
            Pageable::class.java -> {
                when (theme) {
                    Theme.Light -> ColorRippleHolder(1)
                    Theme.Dark -> ColorRippleHolder(0)
                }
            }
            Searchable::class.java -> {
                when (theme) {
                    Theme.Light -> FeedTabsTheme(1)
                    Theme.Dark -> FeedTabsTheme(0)
                }
            }
            Archivable::class.java -> {
                when (theme) {
                    Theme.Light -> FeedTabsHeaderTheme(1)
                    Theme.Dark -> FeedTabsHeaderTheme(0)
                }
            }
            Syncable::class.java -> {
                when (theme) {
                    Theme.Light -> ColorStateHolder(1)
                    Theme.Dark -> ColorStateHolder(0)
                }
            }
            Refreshable::class.java -> {
                when (theme) {
                    Theme.Light -> ColorPalette(1)
                    Theme.Dark -> ColorPalette(0)
                }
            }
            Draggable::class.java -> {
                when (theme) {
                    Theme.Light -> ColorBadgeHolder(1)
                    Theme.Dark -> ColorBadgeHolder(0)
                }
            }
            Expandable::class.java -> {
                when (theme) {
                    Theme.Light -> ColorDividerHolder(1)
                    Theme.Dark -> ColorDividerHolder(0)
                }
            }
            Pinnable::class.java -> {
                when (theme) {
                    Theme.Light -> EventStateTheme(1)
                    Theme.Dark -> EventStateTheme(0)
                }
            }
            Bookmarkable::class.java -> {
                when (theme) {
                    Theme.Light -> ThemeSpec(1)
                    Theme.Dark -> ThemeSpec(0)
                }
            }
            Bounded::class.java -> {
                when (theme) {
                    Theme.Light -> ThemeColors(1)
                    Theme.Dark -> ThemeColors(0)
                }
            }
            Sizeable::class.java -> {
                when (theme) {
                    Theme.Light -> InverseThemeColors(1)
                    Theme.Dark -> InverseThemeColors(0)
                }
            }
            // This is the only branch that uses the colorResources field, passed ahead of the 1/0
            // theme argument; every other result is built from the theme alone.
            Nameable::class.java -> {
                when (theme) {
                    Theme.Light -> ColorTheme(colorResources, 1)
                    Theme.Dark -> ColorTheme(colorResources, 0)
                }
            }
            else -> {
                // Any class not listed above ends here, including an unlisted
                // PrivoBexTeacherItem.viewThemeType.
                throw IllegalArgumentException("ViewTheme class type unknown: $classType")
            }
        }
    }
}
