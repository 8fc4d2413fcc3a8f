/*
 * Abstract holder for the views of a share card: a divider, a container, two cards with one image
 * each, a third image and a title. The constructor passes the inflated view and root object on to
 * e_2 and stores each child view once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class ShareCardBinding extends e_2
 {

	public final View divider;
	public final ConstraintLayout container;
	public final CardView cardOne;
	public final ImageView imageOne;
	public final CardView cardTwo;
	public final ImageView imageTwo;
	public final ImageView imageThree;
	public final TextView titleText;

	/**
	 * Every child view must arrive already resolved, because the fields are final and stay fixed
	 * for the life of the binding.
	 */
	public ShareCardBinding(Object root, View view, View divider, ConstraintLayout container, CardView cardOne, ImageView imageOne, CardView cardTwo, ImageView imageTwo, ImageView imageThree, TextView titleText)
	{
		super(view, 0, root);
		this.divider = divider;
		this.container = container;
		this.cardOne = cardOne;
		this.imageOne = imageOne;
		this.cardTwo = cardTwo;
		this.imageTwo = imageTwo;
		this.imageThree = imageThree;
		this.titleText = titleText;
	}

}
