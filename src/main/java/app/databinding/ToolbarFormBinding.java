/*
 * Holds the views of a toolbar screen with a form: title, subtitle and footer text, a LinearLayout
 * container for the form and one button, all stored once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import f4.e_2;

public abstract class ToolbarFormBinding extends e_2 {
   public final Button button;
   public final LinearLayout formContainer;
   public final TextView footerText;
   public final TextView subtitleText;
   public final TextView titleText;
   public final Toolbar toolbar;

   /**
    * Arguments run button, footerText, formContainer, subtitleText, titleText, toolbar, which is
    * not the field order, so callers must follow this signature.
    */
   public ToolbarFormBinding(Object dataBindingComponent, View root, Button button, TextView footerText, LinearLayout formContainer, TextView subtitleText, TextView titleText, Toolbar toolbar) {
      super(root, 0, dataBindingComponent);
      this.button = button;
      this.footerText = footerText;
      this.formContainer = formContainer;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
      this.toolbar = toolbar;
   }
}
