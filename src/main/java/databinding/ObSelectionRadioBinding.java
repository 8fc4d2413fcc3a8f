/*
 * Holds one dirty flag for a binding over a single TextView. invalidateAll sets it to 1 before
 * calling requestRebind, hasPendingBindings tests it for non-zero, and executeBindings resets it
 * to 0, all under the lock on this.
 */
package databinding;

import app.databinding.*;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Data binding for single text view layout.
 */
public final class ObSelectionRadioBinding extends TitleBaseBinding {
  /**
   * Zero at construction, so hasPendingBindings stays false until invalidateAll.
   */
  public long dirtyFlags;

  public ObSelectionRadioBinding(@NonNull final Object view, @NonNull final View root,
      final TextView textContainer) {
    super(view, root, textContainer);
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

    // Runs after the monitor is released, when the flag already holds 1.
    requestRebind();
  }
}
