/*
 * Binds a five-star rating layout. The public constructor passes the root and viewIdMap to e_2.l1
 * for a six-slot array, and the private one hands the star ImageViews to the parent, tags the root
 * and marks the binding dirty. dirtyFlags, guarded by this object's lock, is the only state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

import f4.e_2;

public final class RatingBinding2 extends StarRatingBaseBinding {
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.one_star, 1);
      viewIdMap.put(R.id.two_star, 2);
      viewIdMap.put(R.id.three_star, 3);
      viewIdMap.put(R.id.four_star, 4);
      viewIdMap.put(R.id.five_star, 5);
    }

  /**
   * Starts as -1, but the constructor's invalidateAll replaces it with 1.
   */
  public long dirtyFlags = -1L;

  public RatingBinding2(View _root) {
    // 6 covers the root at index 0 and the five stars at 1-5.
    this(_root, e_2.l1(_root, 6, null, viewIdMap));
  }

  private RatingBinding2(View _root, Object[] bindings) {
    // The parent takes five, four, one, three, two, so the indexes run 5, 4, 1, 3, 2. For example,
    // one_star is index 1 and lands third.
    super(null, _root, (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[1],
        (ImageView) bindings[3], (ImageView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x1L;
    }
    // The rebind is requested after the lock is released.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all this does, so hasPendingBindings stays false until invalidateAll
      // runs again.
      this.dirtyFlags = 0;
    }
  }
}
