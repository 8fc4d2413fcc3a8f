/*
 * Holds fixed references to a form layout's two buttons and its text input field, all set once by
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FormBinding extends f4.e_2 {
    public final Button primaryButton;

    public final Button secondaryButton;

    public final TextInputEditText inputField;

    public FormBinding(Object _component, View root, final Button primaryButton,
        final Button secondaryButton, final TextInputEditText inputField) {
      // CircularImageBinding holds a nested binding and passes 1 in this position, while this
      // class passes 0.
      super(root, 0, _component);
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.inputField = inputField;
    }

}
