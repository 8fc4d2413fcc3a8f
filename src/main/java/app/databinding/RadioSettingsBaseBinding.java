/*
 * Holds a radio-settings screen's title, description and footer text, its MCRadioGroup and its
 * toolbar as final fields, each set once from the constructor arguments after the superclass call.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.daltetia.android.uicomponent.radio.MCRadioGroup;

public abstract class RadioSettingsBaseBinding extends f4.e_2 {

	public final TextView titleText;
	public final MCRadioGroup radioGroup;
	public final TextView descriptionText;
	public final TextView footerText;
	public final Toolbar toolbar;

	public RadioSettingsBaseBinding(Object _bindingComponent, View _root, TextView _titleText, MCRadioGroup _radioGroup, TextView _descriptionText, TextView _footerText, Toolbar _toolbar) {
		super(_root, 0, _bindingComponent);
		this.titleText = _titleText;
		this.radioGroup = _radioGroup;
		this.descriptionText = _descriptionText;
		this.footerText = _footerText;
		this.toolbar = _toolbar;
	}
}
