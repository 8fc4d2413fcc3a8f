/*
 * Holds public final references to a card layout's views (card, container, image, title,
 * description), each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardBinding extends f4.e_2 {
    public final CardView card;
    public final ConstraintLayout container;
    public final TextView description;
    public final ImageView image;
    public final TextView title;

    /**
     * Arguments are positional, and title and description share the TextView type, so swapping
     * them at a call site compiles but binds the wrong views.
     */
    public CardBinding(final View view, final ImageView image, final TextView title, final TextView description, final CardView card, final ConstraintLayout container, final Object o) {
        super(view, 0, o);
        this.container = container;
        this.image = image;
        this.card = card;
        this.title = title;
        this.description = description;
    }
}
