package app.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;

import f4.ViewBinding;

/**
 * Data binding for auto-generated layout file.
 */
public abstract class GridBinding extends ViewBinding {
  @NonNull
  public final GridLayout gridLayout;

  /**
   * The layout argument becomes gridLayout. The base gets 0, as with the other single-view
   * layouts.
   */
  public GridBinding(final Object bindingComponent, @NonNull final View root,
      final GridLayout layout) {
    super(root, 0, bindingComponent);
    this.gridLayout = layout;
  }
}
