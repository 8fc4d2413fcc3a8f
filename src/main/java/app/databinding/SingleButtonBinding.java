/*
 * Binds a layout exposing one Button as actionButton, after passing the root view, a 0 and the
 * binding component to e_2.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import f4.e_2;

/**
 * Data binding for auto-generated layout file.
 */
public abstract class SingleButtonBinding extends e_2 {
  @NonNull
  public final Button actionButton;

  public SingleButtonBinding(final Object bindingComponent,
      @NonNull final View root, final Button actionButton) {
    super(root, 0, bindingComponent);
    this.actionButton = actionButton;
  }
}
