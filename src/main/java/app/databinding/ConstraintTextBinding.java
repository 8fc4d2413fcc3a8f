/*
 * Stores a content ConstraintLayout and a button-text TextView exactly as handed in, passing the
 * root, 0 and the binding component on to the base constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintTextBinding extends f4.e_2 {

	public final ConstraintLayout content;

	public final TextView buttonText;

	public ConstraintTextBinding(Object dataBindingComponent, View root, ConstraintLayout content, TextView buttonText) {
		super(root, 0, dataBindingComponent);
		this.content = content;
		this.buttonText = buttonText;
	}
}
