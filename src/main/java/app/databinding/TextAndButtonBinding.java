/*
 * Binds a layout of four text views, an image and a button, keeping each as a final non-null
 * field. The constructor gives the root view, a 0 and the binding component to e_2, then assigns
 * each parameter to the field of the same name. The argument order is titleView, iconView,
 * subtitleView, actionButton, footerView, captionView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import f4.e_2;

/**
 * Data binding for text and button layout.
 */
public abstract class TextAndButtonBinding extends e_2 {
  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final ImageView iconView;

  public TextAndButtonBinding(final Object bindingComponent, @NonNull final View root,
      final TextView titleView, final ImageView iconView,
      final TextView subtitleView, final Button actionButton, final TextView footerView,
      final TextView captionView) {
    super(root, 0, bindingComponent);
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
    this.footerView = footerView;
    this.captionView = captionView;
  }
}
