/*
 * Holds an input dialog's text field and its positive and negative buttons as final fields, set
 * once in the constructor after the root and binding component go to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;

public abstract class InputDialogBaseBinding extends f4.e_2 {

	public final TextInputEditText inputEditText;
	public final Button positiveButton;
	public final Button negativeButton;

	public InputDialogBaseBinding(Object _bindingComponent, View _root, TextInputEditText _inputEditText, Button _positiveButton, Button _negativeButton) {
		super(_root, 0, _bindingComponent);
		this.inputEditText = _inputEditText;
		this.positiveButton = _positiveButton;
		this.negativeButton = _negativeButton;
	}
}
