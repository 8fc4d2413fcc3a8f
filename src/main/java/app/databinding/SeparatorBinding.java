/*
 * Binds a separator layout and keeps just the separator view as a field; the root view, a 0 and
 * the binding component go to e_2.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import f4.e_2;

/**
 * Data binding for separator layout.
 */
public abstract class SeparatorBinding extends e_2 {
  @NonNull
  public final View separatorView;

  /**
   * The separator view is the sixth argument after the root, so callers must keep this argument
   * order.
   */
  public SeparatorBinding(final Object bindingComponent,
      @NonNull final View root, final TextView description,
      final TextView footer, final TextView subtitle, final TextView topSpacer,
      final View separator, final TextView header) {
    super(root, 0, bindingComponent);
    this.separatorView = separator;
  }
}
