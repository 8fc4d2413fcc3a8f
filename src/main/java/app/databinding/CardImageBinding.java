/*
 * Abstract binding that keeps an icon, a card and a content layout beside its root. A subclass
 * passes in each view, and each is fixed in a final field after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class CardImageBinding extends e_2 {

    public final ImageView iconView;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;

    public CardImageBinding(
            View root,
            ImageView iconView,
            CardView cardView,
            ConstraintLayout constraintLayout,
            Object component) {
        // Passes 0 as the int argument. The class holds no nested bindings, only plain views. The
        // parameter constraintLayout is stored as contentLayout.
        super(root, 0, component);
        this.iconView = iconView;
        this.cardView = cardView;
        this.contentLayout = constraintLayout;
    }
}
