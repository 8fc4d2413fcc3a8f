/*
 * Holds final references to a LinearLayoutCompat container and an icon image, stored once after
 * the root and binding component reach the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class LinearLayoutBaseBinding extends f4.e_2 {

	public final LinearLayoutCompat container;
	public final ImageView iconImage;

	public LinearLayoutBaseBinding(Object _bindingComponent, View _root, LinearLayoutCompat _container, ImageView _iconImage) {
		super(_root, 0, _bindingComponent);
		this.container = _container;
		this.iconImage = _iconImage;
	}
}
