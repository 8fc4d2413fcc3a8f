/*
 * Keeps final references to a card item's background and icon images, title and duration text,
 * card view and root layout. The constructor takes the binding component first, then the root, and
 * stores each view unchanged; since every field is final, a different set of views needs a new
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardItemBaseBinding extends f4.e_2 {

	public final ImageView backgroundImage;
	public final TextView titleText;
	public final CardView cardView;
	public final ImageView iconImage;
	public final TextView durationText;
	public final ConstraintLayout rootLayout;

	public CardItemBaseBinding(Object _bindingComponent, View _root, ImageView _backgroundImage, TextView _titleText, CardView _cardView, ImageView _iconImage, TextView _durationText, ConstraintLayout _rootLayout) {
		super(_root, 0, _bindingComponent);
		this.backgroundImage = _backgroundImage;
		this.titleText = _titleText;
		this.cardView = _cardView;
		this.iconImage = _iconImage;
		this.durationText = _durationText;
		this.rootLayout = _rootLayout;
	}
}
