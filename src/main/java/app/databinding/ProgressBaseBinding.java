/*
 * Holds a progress layout's title text, subtitle text and divider view as final fields, assigned
 * once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ProgressBaseBinding extends f4.e_2 {

	public final TextView titleText;
	public final View divider;
	public final TextView subtitleText;

	public ProgressBaseBinding(Object _bindingComponent, View _root, TextView _titleText, View _divider, TextView _subtitleText) {
		super(_root, 0, _bindingComponent);
		this.titleText = _titleText;
		this.divider = _divider;
		this.subtitleText = _subtitleText;
	}
}
