/*
 * Adds no views; it only forwards the root view, local field count and binding component to
 * f4.e_2.
 */
package app.databinding;

import android.view.View;

public abstract class SimpleBinding extends f4.e_2 {

  public SimpleBinding(View root, int localFieldCount, Object bindingComponent) {
		super(root, localFieldCount, bindingComponent);
	}
}
