/*
 * Stores one divider view given at construction and passes the root, 0 and the component to the
 * base constructor.
 */
package app.databinding;

import android.view.View;

public abstract class ViewBaseBinding extends f4.e_2 {

	public final View divider;

	public ViewBaseBinding(Object dataBindingComponent, View root, View divider) {
		super(root, 0, dataBindingComponent);
		this.divider = divider;
	}
}
