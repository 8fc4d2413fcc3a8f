/*
 * Binds a see-all screen whose root is a MotionLayout. The public constructor maps the root's
 * views into a five-slot array. The private constructor passes the back icon, title, divider and
 * recycler view to RecyclerSectionBinding and stores this binding on the root. One dirty flag,
 * guarded by the instance monitor, records pending work: invalidateAll raises it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

import f4.e_2;

public final class FragmentSeeAllBinding extends RecyclerSectionBinding {
  /**
   * Pairs each view id with its slot in the bindings array. For example, see_all_recycler_view
   * goes to slot 4, which the private constructor reads as the RecyclerView; slot 0 is read as the
   * root MotionLayout.
   */
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.icon_back, 1);
      viewIdMap.put(com.appsflyer.R.id.title, 2);
      viewIdMap.put(R.id.heading_divider, 3);
      viewIdMap.put(R.id.see_all_recycler_view, 4);
    }

  /**
   * Starts with every bit set, and any nonzero value counts as pending; the constructor's
   * invalidateAll call replaces it with 1.
   */
  public long dirtyFlags = -1L;

  public FragmentSeeAllBinding(View _root) {
    // The count 5 is one more than the highest slot in viewIdMap, so indices 0 to 4 are all in
    // range for the casts below.
    this(_root, e_2.l1(_root, 5, null, viewIdMap));
  }

  // Receives the views mapped from the layout.
  private FragmentSeeAllBinding(View _root, Object[] bindings) {
    super(null, _root, (View) bindings[3], (ImageView) bindings[1], (RecyclerView) bindings[4],
        (TextView) bindings[2]);
    ((MotionLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under the R.id.dataBinding key, so it can be fetched
    // back from the view with getTag.
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x1L;
    }
    // Called only after the monitor is released, so the rebind request never runs while holding
    // this binding's lock.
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
      this.dirtyFlags = 0;
    }
  }
}
