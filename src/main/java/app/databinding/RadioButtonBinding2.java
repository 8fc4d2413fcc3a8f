/*
 * Concrete binding for a radio button layout that tracks only whether a rebind is pending.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it without touching
 * any view, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.daltetia.android.R;

/**
 * Data binding for auto-generated layout file.
 */
public final class RadioButtonBinding2 extends ViewBindingBase {
  /**
   * Starts at -1, but the constructor's invalidateAll overwrites it with 1, so a new instance
   * reports pending bindings until executeBindings runs.
   */
  public long dirtyFlags = -1L;

  public RadioButtonBinding2(@NonNull final View view) {
    super(view, (RadioButton) mapBindings(view, 1, null, null)[0], null);
    ((RadioButton) divider).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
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

    requestRebind();
  }
}
