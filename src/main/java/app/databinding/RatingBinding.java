/*
 * Abstract holder for a rating card's views: root and actions constraint layouts, a title,
 * subtitle and body text, a RatingLayout, a submit text and a divider view. Subclasses supply
 * every view. The constructor passes the root view and the object argument to the base class with
 * 0, then keeps each reference in a final field.
 */
package app.databinding;

import android.view.View;

import com.daltetia.android.uicomponent.rating.RatingLayout;

public abstract class RatingBinding extends f4.e_2 {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView bodyView;
    public final RatingLayout ratingView;
    public final androidx.constraintlayout.widget.ConstraintLayout actionsLayout;
    public final android.widget.TextView submitView;
    public final View dividerView;

    /**
     * Unlike CardItemBinding, the object argument comes first here, and the view parameters follow
     * the field order.
     */
    public RatingBinding(Object obj, View view, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView titleView, android.widget.TextView subtitleView, android.widget.TextView bodyView, RatingLayout ratingView, androidx.constraintlayout.widget.ConstraintLayout actionsLayout, android.widget.TextView submitView, View dividerView) {
        super(view, 0, obj);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.ratingView = ratingView;
        this.actionsLayout = actionsLayout;
        this.submitView = submitView;
        this.dividerView = dividerView;
    }
}
