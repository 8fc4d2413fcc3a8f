/*
 * Binds a skeleton placeholder layout of three slots, a root ConstraintLayout, a divider View and
 * an ImageView, with a dirty-flag word that starts at -1 and is reset to 1 by the j1 call that
 * ends the constructor.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class SkeletonCollectionBinding extends ViewImageBaseBinding {

  /**
   * Gives slot numbers into the e_2.l1 array: divider is 1 and skeleton 2, with slot 0 for the
   * root, so 3 slots in all.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.divider, 1);
    viewIds.put(R.id.skeleton, 2);
  }

  /**
   * The initializer runs after super() and before the constructor body, so the value is already -1
   * when j1 overwrites it.
   */
  public long mDirtyFlags = -1L;


  public SkeletonCollectionBinding(@NonNull View rootView) {
    this(rootView, f4.e_2.l1(rootView, 3, null, viewIds));
  }

  // Takes the views mapped once by the public constructor.
  private SkeletonCollectionBinding(View rootView, Object[] bindings) {
    super(null, rootView,
          ((View) bindings[1]),
          ((ImageView) bindings[2]));
    final ConstraintLayout skeletonLoaderLayout = (ConstraintLayout) bindings[0];

    skeletonLoaderLayout.setTag(null);
    rootView.setTag(R.id.dataBinding, this);

    j1();
  }

  @Override
  public final void j1() {
    synchronized(this) {
          mDirtyFlags = 1L;
    }
    m1();
  }

  @Override
  public final boolean i1() {
    synchronized(this) {
        // Any nonzero value counts as pending, including the initial -1.
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void e1() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
