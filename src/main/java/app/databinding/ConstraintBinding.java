/*
 * Binds a layout whose only named view is a ConstraintLayout, kept in a final field next to the
 * root passed to f4.e_2.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintBinding extends f4.e_2 {

  public final ConstraintLayout rootLayout;

  public ConstraintBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
		super(root, 0, bindingComponent);
		this.rootLayout = rootLayout;
	}
}
