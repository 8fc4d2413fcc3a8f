/*
 * Stores a dialog's action button, message text, divider and additional-info text exactly as
 * handed in, passing the root, 0 and the component to the base constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class DialogActionsBinding extends f4.e_2 {

	public final Button actionButton;

	public final TextView messageText;

	public final View divider;

	public final TextView additionalInfo;

	public DialogActionsBinding(Object dataBindingComponent, View root, Button actionButton, TextView messageText, View divider, TextView additionalInfo) {
		super(root, 0, dataBindingComponent);
		this.actionButton = actionButton;
		this.messageText = messageText;
		this.divider = divider;
		this.additionalInfo = additionalInfo;
	}
}
