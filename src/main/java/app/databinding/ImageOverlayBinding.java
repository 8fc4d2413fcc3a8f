/*
 * Holds up to three item references and two views for an overlay layout. One constructor takes a
 * caller-chosen count and plain objects; the other passes a count of zero, fills the items with
 * image views and the trailing view with a text view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f4.e_2;

public abstract class ImageOverlayBinding extends e_2 {
    public final Object primaryItem;
    /**
     * Not final because the second constructor never assigns it, so after that constructor it
     * stays null until set.
     */
    public View leadingView;
    public final View trailingView;
    public final Object secondaryItem;
    public final Object tertiaryItem;

    public ImageOverlayBinding(Object object, View rootView, int fieldCount, Object primaryItemObject, Object secondaryItemObject, Object tertiaryItemObject, View leadingViewObject, View trailingViewObject) {
        super(rootView, fieldCount, object);
        this.primaryItem = primaryItemObject;
        this.secondaryItem = secondaryItemObject;
        this.tertiaryItem = tertiaryItemObject;
        this.leadingView = leadingViewObject;
        this.trailingView = trailingViewObject;
    }

    /**
     * The primary and secondary items come from the second and first image arguments respectively,
     * so the argument order does not match the field names.
     */
    public ImageOverlayBinding(Object object, View view, ImageView secondaryImageView, ImageView primaryImageView, ImageView tertiaryImageView, TextView trailingTextView) {
        super(view, 0, object);
        this.secondaryItem = secondaryImageView;
        this.primaryItem = primaryImageView;
        this.tertiaryItem = tertiaryImageView;
        this.trailingView = trailingTextView;
    }
}
