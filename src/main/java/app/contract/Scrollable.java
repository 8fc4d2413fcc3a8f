package app.contract;

/**
 * The colour resources of a card view theme (ScrollableTheme), split by its variant.
 */
public interface Scrollable extends Marker {
    /** Colour resource of titles. */
    int getPrimaryText();

    /** Colour resource of secondary text. */
    int getSecondaryText();

    /** Colour resource of the least prominent text. */
    int getTertiaryText();

    /** Colour resource of highlighted text and icons. */
    int getAccent();

    /** Colour resource of dividers. */
    int getSurface();

    /** Colour resource of the card background. */
    int getCardBackground();

    /** Colour resource of icon tints. */
    int getIconTint();

    /** Drawable resource of the unchecked favourite toggle. */
    int getUncheckedIconRes();

    /** Drawable resource behind a checked option. */
    int getCheckedBackground();

    /** Drawable resource behind an unchecked option. */
    int getUncheckedBackground();

    /** Colour resource of a checked option's text. */
    int getCheckedTextColor();

    /** Colour resource of an unchecked option's text. */
    int getUncheckedTextColor();
}
