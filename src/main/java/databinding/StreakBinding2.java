/*
 * Binds a list screen of three slots, a root ConstraintLayout, an included toolbar layout at slot
 * 1 and a RecyclerView at slot 2. Invalidation, pending checks and execution first handle the own
 * dirty word and then go on to includedFooter, a superclass field.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

import d9.IncludedLayouts;

/**
 * Data binding for playlist list view.
 */
public final class StreakBinding2 extends RecyclerBaseBinding {
  public static final IncludedLayouts includes;

  public static final SparseIntArray viewIdMap;

  static {
    // Three slots match the 3 passed to mapBindings; the include is registered under the root,
    // slot 0, at slot 1.
    includes = new IncludedLayouts(3);
    final String[] localLayouts = new String[] {"layout_toolbar_left_icon_and_text"};
    includes.setIncludes(0,new int[] {1},
        new int[] {R.layout.layout_toolbar_left_icon_and_text}, localLayouts);
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.playlist_recycler_view, 2);
  }

  public long dirtyFlags = -1L;

  public StreakBinding2(@NonNull final View view) {
    this(view, mapBindings(view, 3, includes, viewIdMap));
  }

  private StreakBinding2(final View view, final Object[] bindings) {
    super(view, (RecyclerView) bindings[2], (ToolbarBinding) bindings[1], null);

    final ConstraintLayout root = (ConstraintLayout) bindings[0];
    root.setTag(null);
    // link the included toolbar binding back to this one
    if (includedFooter != null) {
      includedFooter.containingBinding = this;
    }
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    // Cleared first, then the included binding is made to run its pending work.
    includedFooter.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Reached only when the own flag is 0, so the result then comes from the include alone.
    return (includedFooter.hasPendingBindings());
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 2 is bit 1 and replaces the initial -1; any nonzero value keeps hasPendingBindings true
      // until executeBindings clears it.
      dirtyFlags = 2L;
    }
    includedFooter.invalidateAll();

    requestRebind();
  }
}
