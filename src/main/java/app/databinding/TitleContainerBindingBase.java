/*
 * Binding base that hands the root view, zero local fields and the parent to f4.e_2, keeping a
 * container layout and a title view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TitleContainerBindingBase extends f4.e_2 {

	public final ConstraintLayout root;

	public final TextView titleView;

	public TitleContainerBindingBase(View root,
			TextView titleView, ConstraintLayout container, Object parent) {
		super(root, 0, parent);
		// The field named root holds the container layout, not the root view passed to super.
		this.root = container;
		this.titleView = titleView;
	}

}
