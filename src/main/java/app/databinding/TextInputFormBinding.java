/*
 * Stores the views of an editable details form, all given at construction: a toolbar, title and
 * hint texts, cancel and save buttons, a divider, and nine text input fields for name, contact
 * details, address, description and notes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

public abstract class TextInputFormBinding extends f4.e_2 {

	public final Button cancelButton;

	public final Button saveButton;

	public final TextInputEditText name;

	public final TextInputEditText email;

	public final TextInputEditText phone;

	public final TextInputEditText address;

	public final TextInputEditText city;

	public final TextInputEditText postcode;

	public final TextInputEditText country;

	public final TextInputEditText notes;

	public final TextView title;

	public final TextInputEditText description;

	public final TextView hint;

	public final Toolbar toolbar;

	public final View divider;

	/**
	 * Nine of the parameters are TextInputEditText, so passing two of them in swapped order still
	 * compiles and silently stores each view under the other's field. Callers must follow the
	 * declared parameter order exactly.
	 */
	public TextInputFormBinding(Object dataBindingComponent, View root, Button cancelButton, Button saveButton, TextInputEditText name, TextInputEditText email, TextInputEditText phone, TextInputEditText address, TextInputEditText city, TextInputEditText postcode, TextInputEditText country, TextInputEditText notes, TextView title, TextInputEditText description, TextView hint, Toolbar toolbar, View divider) {
		super(root, 0, dataBindingComponent);
		this.cancelButton = cancelButton;
		this.saveButton = saveButton;
		this.name = name;
		this.email = email;
		this.phone = phone;
		this.address = address;
		this.city = city;
		this.postcode = postcode;
		this.country = country;
		this.notes = notes;
		this.title = title;
		this.description = description;
		this.hint = hint;
		this.toolbar = toolbar;
		this.divider = divider;
	}
}
