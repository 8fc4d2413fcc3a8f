/*
 * Concrete binding that maps fifteen slots from the inflated layout, with the root at 0, and hands
 * three ImageViews and a title TextView to IconRowBinding. Slots 1 to 10, the guidelines, wave and
 * background, are mapped but reach no field. No variables are bound, so the dirty flag only
 * records whether a rebind is pending between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class StreakBinding extends IconRowBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.start_margin_guideline, 1);
    sViewsWithIds.put(R.id.end_margin_guideline, 2);
    sViewsWithIds.put(R.id.top_margin_guideline, 3);
    sViewsWithIds.put(R.id.bottom_margin_guideline, 4);
    sViewsWithIds.put(R.id.start_margin_wave_guideline, 5);
    sViewsWithIds.put(R.id.end_margin_wave_guideline, 6);
    sViewsWithIds.put(R.id.top_margin_wave_guideline, 7);
    sViewsWithIds.put(R.id.bottom_margin_wave_guideline, 8);
    sViewsWithIds.put(R.id.streak_wave, 9);
    sViewsWithIds.put(R.id.streak_background, 10);
    sViewsWithIds.put(R.id.streak_one, 11);
    sViewsWithIds.put(R.id.streak_two, 12);
    sViewsWithIds.put(R.id.streak_three, 13);
    // This id comes from a library's R class rather than the app's own, so the layout must use
    // that same id for slot 14 to be found.
    sViewsWithIds.put(com.appsflyer.R.id.title, 14);
  }

  public long mDirtyFlags = -1;

  public StreakBinding(View view) {
    this(view, mapBindings(view, 15, null, sViewsWithIds));
  }

  private StreakBinding(View view, Object[] bindings) {
    // Slots go in the order 11, 13, 12, so the second ImageView argument is the streak_three view
    // and the third is streak_two. Each cast must match its slot's view type.
    super(null, view, (ImageView)bindings[11], (ImageView)bindings[13], (ImageView)bindings[12], (TextView)bindings[14]);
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
