/*
 * Holds final references to a card layout's root constraint layout, icon image and card view, each
 * set once in the constructor after the root and binding component go to the f4.e_2 superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardBaseBinding extends f4.e_2 {

	public final ConstraintLayout rootLayout;
	public final ImageView iconImage;
	public final CardView cardView;

	public CardBaseBinding(View _root, ImageView _iconImage, CardView _cardView, ConstraintLayout _rootLayout, Object _bindingComponent) {
		super(_root, 0, _bindingComponent);
		this.rootLayout = _rootLayout;
		this.iconImage = _iconImage;
		this.cardView = _cardView;
	}
}
