/*
 * Binds a detail row layout made of a divider, two text views and a nested ProgressCardBinding,
 * passing the root view, a 1 and the binding component to e_2.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import f4.e_2;

/**
 * Data binding for detail row layout.
 */
public abstract class DetailRowBinding extends e_2 {
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ProgressCardBinding contentInclude;

  @NonNull
  public final TextView titleView;

  /**
   * Argument order, not the names, decides each field: subtitleView becomes titleView and text
   * becomes descriptionView.
   */
  public DetailRowBinding(final Object bindingComponent,
      @NonNull final View root, final ProgressCardBinding contentInclude,
      final TextView subtitleView, final View divider, final TextView text) {
    super(root, 1, bindingComponent);
    this.contentInclude = contentInclude;
    this.titleView = subtitleView;
    this.dividerView = divider;
    this.descriptionView = text;
  }
}
