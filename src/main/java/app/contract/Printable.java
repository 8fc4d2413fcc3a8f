package app.contract;

/**
 * The colour resources of a view theme (ColorScheme), split by its style.
 */
public interface Printable extends Marker {
    /** 0 or 1: the variant the colours below split on. */
    int getStyle();

    /** Colour resource of brand-coloured text. */
    int getBrandColor();

    /** Colour resource of secondary grey text. */
    int getGreyColor();

    /** Colour resource of divider lines. */
    int getTextColor();

    /** Colour resource of text on a brand button. */
    int getWhiteColor();
}
