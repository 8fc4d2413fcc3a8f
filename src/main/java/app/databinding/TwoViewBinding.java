/*
 * Binds a layout with two plain child views, firstView and secondView, stored in that argument
 * order after the root view, a 0 and the binding component are passed to e_2.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import f4.e_2;

/**
 * Data binding for two-view layout.
 */
public abstract class TwoViewBinding extends e_2 {
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  public TwoViewBinding(final Object bindingComponent,
      @NonNull final View root, final View firstView,
      final View secondView) {
    super(root, 0, bindingComponent);
    this.firstView = firstView;
    this.secondView = secondView;
  }
}
