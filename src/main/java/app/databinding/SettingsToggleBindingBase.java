/*
 * Abstract binding base for a row of twelve final fields. Most are widgets: two icons, a radio
 * group, a silently checkable toggle, a plain ToggleButton, several TextViews and a divider. Its
 * constructor forwards the view and component to e_2 and copies every argument into the field of
 * the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.daltetia.android.uicomponent.radio.MCRadioGroup;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

import f4.e_2;

public abstract class SettingsToggleBindingBase extends e_2 {

  public final TextView titleText;

  public final TextView subtitleText;

  public final View divider;

  /**
   * Typed as AbstractSwitchRowBinding rather than a View, so it is the only field here that is not
   * a widget.
   */
  public final AbstractSwitchRowBinding switchRow;

  public final MCRadioGroup radioGroup;

  public final SilentlyCheckableToggleButton silentToggle;

  public final ImageView startIcon;

  public final ImageView endIcon;

  public final TextView valueText;

  public final ToggleButton toggleButton;

  public final TextView footerText;

  public final TextView footerSubtext;

  public SettingsToggleBindingBase(Object component, View view, TextView titleText,
      TextView subtitleText, View divider, AbstractSwitchRowBinding switchRow,
      MCRadioGroup radioGroup, SilentlyCheckableToggleButton silentToggle,
      ImageView startIcon, ImageView endIcon, TextView valueText, ToggleButton toggleButton,
      TextView footerText, TextView footerSubtext) {
    // Passes 1 as the second argument where the other bases in these files pass 0; the assignments
    // below follow the parameter order one to one.
    super(view, 1, component);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.switchRow = switchRow;
    this.radioGroup = radioGroup;
    this.silentToggle = silentToggle;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.valueText = valueText;
    this.toggleButton = toggleButton;
    this.footerText = footerText;
    this.footerSubtext = footerSubtext;
  }
}
