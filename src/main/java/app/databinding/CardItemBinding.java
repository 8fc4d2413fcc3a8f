/*
 * Abstract holder for direct references to a card item's views: an icon, a title and subtitle
 * text, the card container and its root constraint layout. The constructor hands the root view and
 * the object argument to the base class with a second argument of 0, then stores each child.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

public abstract class CardItemBinding extends f4.e_2 {
    public final android.widget.TextView titleView;
    public final android.widget.ImageView iconView;
    public final CardView cardView;
    public final android.widget.TextView subtitleView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The parameters arrive in a different order from the field declarations, so subclasses must
     * pass icon, title, subtitle, card and root in exactly that order.
     */
    public CardItemBinding(View view, android.widget.ImageView iconView, android.widget.TextView titleView, android.widget.TextView subtitleView, CardView cardView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, Object obj) {
        super(view, 0, obj);
        this.titleView = titleView;
        this.iconView = iconView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
    }
}
