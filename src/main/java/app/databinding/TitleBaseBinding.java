/*
 * Abstract binding holding a single title TextView; it passes 0 to the superclass, matching its
 * lack of nested bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TitleBaseBinding extends f4.e_2 {

	public final TextView titleText;

	public TitleBaseBinding(Object obj, View view, TextView textView) {
		super(view, 0, obj);
		this.titleText = textView;
	}
}
