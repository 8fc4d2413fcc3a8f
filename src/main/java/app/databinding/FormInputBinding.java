/*
 * Holds references to the views of a form: a toolbar and title, name and phone layouts, address,
 * city, state and zip fields with their layouts or labels, a divider, a submit button and several
 * plain text views. The constructor passes the root and binding component to e_2 with 0 and then
 * copies each view into a final field, so the references never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import f4.e_2;

public abstract class FormInputBinding extends e_2 {
   public final TextInputEditText address1;
   public final TextInputLayout addressLayout;
   public final TextInputEditText city;
   public final TextView cityLabel;
   public final View divider;
   public final TextInputEditText state;
   public final TextInputLayout stateLayout;
   public final Button submitButton;
   public final Toolbar toolbar;
   public final TextInputEditText zip;
   public final TextView zipLabel;
   public final TextInputLayout nameLayout;
   public final TextInputLayout phoneLayout;
   public final TextView titleText;
   public final TextView helperText;
   // The subscription info rows: plan, valid until, amount and renewal date.
   public final TextView emailInput;
   public final TextView notesInput;
   public final TextView nameInput;
   public final TextView phoneInput;

   /**
    * Nineteen views follow the root, in an order unlike the field list (submitButton comes third,
    * zipLabel before toolbar), so callers must match this signature. Views of the wrong type will
    * not compile, but swapping two of the same type, such as city and zip, would go unnoticed.
    */
   public FormInputBinding(Object dataBindingComponent, View root, TextInputEditText address1, TextInputLayout addressLayout, Button submitButton, TextInputEditText city, TextView cityLabel, TextInputEditText state, TextInputLayout stateLayout, TextView zipLabel, Toolbar toolbar, View divider, TextInputEditText zip, TextInputLayout nameLayout, TextInputLayout phoneLayout, TextView titleText, TextView helperText, TextView emailInput, TextView notesInput, TextView nameInput, TextView phoneInput) {
      super(root, 0, dataBindingComponent);
      this.address1 = address1;
      this.addressLayout = addressLayout;
      this.submitButton = submitButton;
      this.city = city;
      this.cityLabel = cityLabel;
      this.state = state;
      this.stateLayout = stateLayout;
      this.zipLabel = zipLabel;
      this.toolbar = toolbar;
      this.divider = divider;
      this.zip = zip;
      this.nameLayout = nameLayout;
      this.phoneLayout = phoneLayout;
      this.titleText = titleText;
      this.helperText = helperText;
      this.emailInput = emailInput;
      this.notesInput = notesInput;
      this.nameInput = nameInput;
      this.phoneInput = phoneInput;
   }
}
