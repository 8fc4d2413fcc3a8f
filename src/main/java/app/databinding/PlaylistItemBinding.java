/*
 * Concrete binding whose only mapped view is a RecyclerView, taken from a two-slot array that
 * mapBindings fills from the inflated view. It binds no variables: invalidateAll sets the dirty
 * flag and asks for a rebind, executeBindings just clears it, and hasPendingBindings reports
 * whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

public final class PlaylistItemBinding extends PlaylistRecyclerBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_playlist_recycler_view, 1);
  }

  public long mDirtyFlags = -1;

  public PlaylistItemBinding(View view) {
    // Size 2 covers the root at slot 0 and the RecyclerView at slot 1.
    this(view, mapBindings(view, 2, null, sViewsWithIds));
  }

  private PlaylistItemBinding(View view, Object[] bindings) {
    super(null, view, (RecyclerView)bindings[1]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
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
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
