/*
 * Wraps a layout whose one exposed child is a GridLayout, stored after the root view, a 0 and the
 * binding component go to e_2.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;

import f4.e_2;

/**
 * Data binding for auto-generated layout file.
 */
public abstract class GridBinding extends e_2 {
  @NonNull
  public final GridLayout gridLayout;

  public GridBinding(final Object bindingComponent, @NonNull final View root,
      final GridLayout layout) {
    super(root, 0, bindingComponent);
    this.gridLayout = layout;
  }
}
