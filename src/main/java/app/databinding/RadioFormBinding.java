/*
 * Stores a form screen's toolbar, its title, description and reason texts, and a single-choice
 * radio group, all handed in at construction, and passes the root with 0 to the base.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.daltetia.android.uicomponent.radio.MCRadioGroup;

public abstract class RadioFormBinding extends f4.e_2 {

	public final TextView title;

	public final MCRadioGroup radioGroup;

	public final TextView description;

	public final TextView reason;

	public final Toolbar toolbar;

	public RadioFormBinding(Object dataBindingComponent, View root, TextView title, MCRadioGroup radioGroup, TextView description, TextView reason, Toolbar toolbar) {
		super(root, 0, dataBindingComponent);
		this.title = title;
		this.radioGroup = radioGroup;
		this.description = description;
		this.reason = reason;
		this.toolbar = toolbar;
	}
}
