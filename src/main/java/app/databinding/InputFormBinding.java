/*
 * Holds the views of a small input form (a ConstraintLayout root, a label, an EditText and a
 * submit button), set once by a constructor that passes the root and binding component to e_2 with
 * 0.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class InputFormBinding extends e_2 {
   public final EditText input;
   public final TextView label;
   public final ConstraintLayout rootLayout;
   public final Button submitButton;

   public InputFormBinding(Object dataBindingComponent, View root, ConstraintLayout rootLayout, Button submitButton, TextView label, EditText input) {
      super(root, 0, dataBindingComponent);
      this.rootLayout = rootLayout;
      this.submitButton = submitButton;
      this.label = label;
      this.input = input;
   }
}
