/*
 * Abstract binding base holding one divider view; its constructor takes the component as the last
 * argument.
 */
package app.databinding;

import android.view.View;

import f4.e_2;

public abstract class ViewBindingBase extends e_2 {

  public final View divider;

  public ViewBindingBase(View view, View divider, Object component) {
    super(view, 0, component);
    this.divider = divider;
  }
}
