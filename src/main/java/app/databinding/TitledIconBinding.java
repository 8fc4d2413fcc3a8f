/*
 * Abstract binding holding an icon and title and subtitle text views, each final and set once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f4.e_2;

public abstract class TitledIconBinding extends e_2 {
  public final ImageView icon;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * The binding component comes last here, but super takes it third.
   */
  public TitledIconBinding(View _root, ImageView icon,
      TextView titleView, TextView subtitleView, Object _bindingComponent) {
    super(_root, 0, _bindingComponent);
    this.titleView = titleView;
    this.icon = icon;
    this.subtitleView = subtitleView;
  }
}
