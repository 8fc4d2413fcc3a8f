/*
 * Binds a layout with a single primary button, tracking pending bindings in one dirty-flag field:
 * invalidateAll sets it to 1 and calls requestRebind, hasPendingBindings tests it, and
 * executeBindings clears it.
 */
package databinding;

import app.databinding.*;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

/**
 * Data binding for auto-generated layout file.
 */
public final class ButtonPrimaryBinding extends SingleButtonBinding {
  public long dirtyFlags;

  public ButtonPrimaryBinding(@NonNull final Object view, @NonNull final View root,
      final Button actionButton) {
    super(view, root, actionButton);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }

    // Called after the lock is released.
    requestRebind();
  }
}
