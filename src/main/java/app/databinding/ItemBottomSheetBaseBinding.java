/*
 * Abstract binding for a bottom-sheet item that holds its root layout, icon, two buttons and two
 * text views, and passes 0 as the superclass's int argument, matching its count of nested binding
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemBottomSheetBaseBinding extends f4.e_2 {

	public final ConstraintLayout rootLayout;
	public final ImageView iconImage;
	public final Button primaryButton;
	public final Button secondaryButton;
	public final TextView subtitleText;
	public final TextView titleText;

	public ItemBottomSheetBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView,
									  Button button, Button button2, TextView textView, TextView textView2) {
		super(view, 0, obj);
		this.rootLayout = constraintLayout;
		this.iconImage = imageView;
		this.primaryButton = button;
		this.secondaryButton = button2;
		// Positional: the first TextView argument becomes titleText and the second subtitleText,
		// the reverse of the field declaration order.
		this.titleText = textView;
		this.subtitleText = textView2;
	}
}
