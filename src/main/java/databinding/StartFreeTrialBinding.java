/*
 * Binds a seven-slot layout, the root, a divider and five other id-mapped views, of which only the
 * divider is handed to the superclass, with a dirty-flag word that the invalidateAll call in the
 * constructor resets to 1.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class StartFreeTrialBinding extends HeadingBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.sub_title, 2);
    sViewsWithIds.put(com.appsflyer.R.id.title, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.disclaimer, 5);
    sViewsWithIds.put(R.id.icon_disclaimer, 6);
  }

  public long mDirtyFlags = -1;

  public StartFreeTrialBinding(View view) {
    // 7 covers slot 0 for the root plus the six ids in sViewsWithIds.
    this(view, mapBindings(view, 7, null, sViewsWithIds));
  }

  private StartFreeTrialBinding(View view, Object[] bindings) {
    super(null, view, (View)bindings[1]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no views are updated here.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
