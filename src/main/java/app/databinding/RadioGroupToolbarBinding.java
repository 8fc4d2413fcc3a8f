/*
 * Binds a toolbar layout holding an MCRadioGroup and two text views, passing the root view, a 0
 * and the binding component to e_2 and keeping each child in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.daltetia.android.uicomponent.radio.MCRadioGroup;

import f4.e_2;

/**
 * Data binding for radio group toolbar layout.
 */
public abstract class RadioGroupToolbarBinding extends e_2 {
  @NonNull
  public final MCRadioGroup radioGroup;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fields follow argument position: buttonText fills titleView, divider fills radioGroup and icon
   * fills subtitleView.
   */
  public RadioGroupToolbarBinding(final Object bindingComponent,
      @NonNull final View root, final TextView buttonText,
      final MCRadioGroup divider, final TextView icon, final Toolbar toolbar) {
    super(root, 0, bindingComponent);
    this.titleView = buttonText;
    this.radioGroup = divider;
    this.subtitleView = icon;
    this.toolbar = toolbar;
  }
}
