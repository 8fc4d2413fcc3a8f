/*
 * Stores a header row's icon, title, subtitle and root layout, and also exposes the icon and
 * subtitle under a second field name each, so both names refer to the same two view objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemHeaderBinding extends f4.e_2 {

	public final TextView subtitle;

	public final ConstraintLayout rootHeaderItem;

	public final ImageView icon;

	public final TextView headerTitle;

	// A bottom navigation tab's icon and badge count under the names the home host gives them.
	public final ImageView iconImage;

	public final TextView labelView;

	/**
	 * Unlike most holders in this package, this constructor takes the root first and the binding
	 * component last.
	 */
	public ItemHeaderBinding(View root, ImageView icon, TextView subtitle, TextView headerTitle, ConstraintLayout rootHeaderItem, Object dataBindingComponent) {
		super(root, 0, dataBindingComponent);
		this.subtitle = subtitle;
		this.rootHeaderItem = rootHeaderItem;
		this.icon = icon;
		this.headerTitle = headerTitle;
		this.iconImage = icon;
		this.labelView = subtitle;
	}
}
