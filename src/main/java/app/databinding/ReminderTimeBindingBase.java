/*
 * Abstract binding base holding five views as final fields: a Button, a multi-select radio group,
 * two TextViews and a Toolbar. Its constructor forwards the view and component to e_2 with 0 and
 * stores each view under its parameter's name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.daltetia.android.uicomponent.radio.MCMultiSelectRadioGroup;

import f4.e_2;

public abstract class ReminderTimeBindingBase extends e_2 {
  public final Button setButton;

  public final TextView description;

  public final MCMultiSelectRadioGroup daysRadioGroup;

  public final TextView title;

  public final Toolbar toolbar;

  public ReminderTimeBindingBase(Object component, View view, Button setButton,
      TextView description, MCMultiSelectRadioGroup daysRadioGroup, TextView title,
      Toolbar toolbar) {
    super(view, 0, component);
    this.setButton = setButton;
    this.description = description;
    this.daysRadioGroup = daysRadioGroup;
    this.title = title;
    this.toolbar = toolbar;
  }
}
