/*
 * Holds the views of a reminder settings screen: a toolbar, a title bar with divider, a
 * description, a time picker, a multi-select day group, cancel and save buttons, and two nested
 * bindings for the frequency and repeat pickers. The constructor fixes all of them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import com.daltetia.android.uicomponent.radio.MCMultiSelectRadioGroup;
import f4.e_2;

public abstract class ReminderSettingsBinding extends e_2 {
   public final Button cancelButton;
   public final MCMultiSelectRadioGroup dayPicker;
   public final TextView descriptionText;
   public final TitledIconBinding oftenPicker;
   public final UnderlinedButton saveButton;
   public final TimePicker timePicker;
   public final TextView titleBar;
   public final View titleDivider;
   public final AbstractSwitchBinding repeatPicker;
   public final Toolbar toolbar;

   /**
    * The order differs from the fields, with dayPicker first and repeatPicker last, so callers
    * must follow this signature.
    */
   public ReminderSettingsBinding(Object dataBindingComponent, View root, MCMultiSelectRadioGroup dayPicker, TextView descriptionText, TitledIconBinding oftenPicker, Button cancelButton, TimePicker timePicker, UnderlinedButton saveButton, TextView titleBar, Toolbar toolbar, View titleDivider, AbstractSwitchBinding repeatPicker) {
      // Passes 2, where the classes here that have no nested bindings pass 0.
      super(root, 2, dataBindingComponent);
      this.dayPicker = dayPicker;
      this.descriptionText = descriptionText;
      this.oftenPicker = oftenPicker;
      this.cancelButton = cancelButton;
      this.timePicker = timePicker;
      this.saveButton = saveButton;
      this.titleBar = titleBar;
      this.toolbar = toolbar;
      this.titleDivider = titleDivider;
      this.repeatPicker = repeatPicker;
   }
}
