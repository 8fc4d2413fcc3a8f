package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public abstract class ButtonFrameBinding extends f4.e_2 {

	public final Button button;

	public final FrameLayout buttonFrame;

	/** The button under the name the home host gives its banner's dismiss button. */
	public final Button dismissButton;

	/**
	 * Passes 0 to the base because no nested binding is held.
	 */
	public ButtonFrameBinding(Object dataBindingComponent, View root, Button button, FrameLayout buttonFrame) {
		super(root, 0, dataBindingComponent);
		this.button = button;
		this.dismissButton = button;
		this.buttonFrame = buttonFrame;
	}
}
