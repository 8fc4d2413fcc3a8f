package app.feed.types

import java.util.Objects

/**
 * The primary-button row of a single's details list (layout_button_primary). Its companion is the
 * one the date row shares (app.fragments.FeatureFragmentFactory), where the date row is index 2:
 * [DEFAULT]'s [mode] is the button row's index there, so the adapters ask for the button row's view
 * type ([VIEW_TYPE], also read as [DEFAULT_TYPE]). No mapper builds a button row yet.
 */
enum class PrivoBexTypes(val mode: Int) {
    DEFAULT(0);

    companion object {
        /** Hashed from a fixed string, so every primary-button row shares one view type. */
        val VIEW_TYPE: Int = Objects.hash("UIPrimaryButtonItem")

        /** [VIEW_TYPE] under the name the date-row check reads. */
        val DEFAULT_TYPE: Int get() = VIEW_TYPE
    }
}
