/*
 * Stores a single multi-select radio group view given at construction, passing the root, 0 and the
 * component to the base constructor.
 */
package app.databinding;

import android.view.View;

import com.daltetia.android.uicomponent.radio.MCMultiSelectRadioGroup;

public abstract class MultiSelectRadioBinding extends f4.e_2 {

	public final MCMultiSelectRadioGroup radioGroup;

	public MultiSelectRadioBinding(Object dataBindingComponent, View root, MCMultiSelectRadioGroup radioGroup) {
		super(root, 0, dataBindingComponent);
		this.radioGroup = radioGroup;
	}
}
