/*
 * Binds the playback-selection screen, which embeds a wheel-picker layout as a child binding.
 * Mapping fills eleven slots: slot 0 is the root layout, slot 1 is the included picker's binding
 * from sIncludes, and slots 2 to 10 hold the ids in sViewsWithIds. The methods that touch the flag
 * also forward to the included binding, so invalidateAll, hasPendingBindings and executeBindings
 * cover both layouts.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

import f4.e_2;
import layouts.IncludedLayouts;

public final class MeditationPlaybackSelectionBinding extends ProgressContentBinding {
  public static final IncludedLayouts sIncludes;

  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    // Registers one include at slot 1 with the layout_wheel_picker resource; the constructor later
    // reads that slot as a ViewBaseBinding.
    sIncludes = new IncludedLayouts(11);
    String[] layoutNames = new String[]{"layout_wheel_picker"};
    sIncludes.setIncludes(0, new int[] {1}, new int[] {R.layout.layout_wheel_picker}, layoutNames);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_panel_layout_selection, 2);
    sViewsWithIds.put(R.id.icon_close_selection, 3);
    sViewsWithIds.put(R.id.icon_share_selection, 4);
    sViewsWithIds.put(R.id.icon_favourite_selection, 5);
    sViewsWithIds.put(R.id.heading_selection, 6);
    sViewsWithIds.put(R.id.heading_barrier, 7);
    sViewsWithIds.put(R.id.title_selection, 8);
    sViewsWithIds.put(R.id.author_selection, 9);
    sViewsWithIds.put(R.id.play_selection, 10);
  }

  /**
   * Stays -1 until the constructor's invalidateAll call stores 2.
   */
  public long mDirtyFlags = -1;

  public MeditationPlaybackSelectionBinding(View view) {
    this(view, mapBindings(view, 11, sIncludes, sViewsWithIds));
  }

  private MeditationPlaybackSelectionBinding(View view, Object[] bindings) {
    // Passes slot 7 (heading_barrier) and slot 1 (the included picker) to the superclass, with
    // null as the first argument.
    super(null, view, (Barrier)bindings[7], (ViewBaseBinding)bindings[1]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // the included picker layout reports back to this binding
    e_2 included = (ViewBaseBinding) this.progress;
    // Links the included binding back to this one only when the superclass holds a non-null
    // progress.
    if (included != null) {
      included.owner = this;
    }

    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    ((ViewBaseBinding) progress).executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if this binding's flag is non-zero or the included picker reports pending work. For
    // example, a flag of 0 with a pending change in the picker still returns true.
    if (((ViewBaseBinding) progress).hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This class stores 2, not 1, but both methods that read the flag test only for non-zero, so
      // either value counts as pending.
      mDirtyFlags = 2;
    }
    ((ViewBaseBinding) progress).invalidateAll();
    // Runs after the included binding has also been invalidated.
    requestRebind();
  }
}
