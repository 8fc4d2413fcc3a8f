/*
 * Binds a five-slot header layout from the root view and tracks whether a rebind is pending.
 * mapBindings returns an array whose slot 0 is cast to the root ConstraintLayout and whose slots 1
 * to 4 hold the pill, title, button and description ids listed in viewIdMap. The constructor casts
 * them, clears the root's plain tag, registers itself under the dataBinding key and calls
 * invalidateAll. invalidateAll, hasPendingBindings and executeBindings then set, test and clear
 * one long of flags under the instance lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

/**
 * Data binding for pill description layout.
 */
public final class ForYouDailyHeaderBinding extends BaseBinding2 {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.pill, 1);
    viewIdMap.put(com.appsflyer.R.id.title, 2);
    viewIdMap.put(R.id.button, 3);
    viewIdMap.put(R.id.description, 4);
  }

  /**
   * Nonzero from the start, so hasPendingBindings is true even before invalidateAll sets the flags
   * to 1.
   */
  public long dirtyFlags = -1L;

  public ForYouDailyHeaderBinding(@NonNull final View view) {
    this(view, mapBindings(view, 5, null, viewIdMap));
  }

  private ForYouDailyHeaderBinding(final View view, final Object[] bindings) {
    super(view, 0, null);
    final TextView button = (TextView) bindings[3];
    final TextView description = (TextView) bindings[4];
    final TextView pill = (TextView) bindings[1];
    final TextView titleView = (TextView) bindings[2];
    final ConstraintLayout root = (ConstraintLayout) bindings[0];
    root.setTag(null);
    // Storing the binding under the dataBinding key lets code that holds only the root view find
    // this object.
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

    // Called outside the lock, after the flags already read 1.
    requestRebind();
  }
}
