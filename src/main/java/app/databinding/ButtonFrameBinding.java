package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public abstract class ButtonFrameBinding extends f4.e_2 {

	public final Button button;

	public final FrameLayout buttonFrame;

	/**
	 * Passes 0 to the base because no nested binding is held.
	 */
	public ButtonFrameBinding(Object dataBindingComponent, View root, Button button, FrameLayout buttonFrame) {
		super(root, 0, dataBindingComponent);
		this.button = button;
		this.buttonFrame = buttonFrame;
	}
}
