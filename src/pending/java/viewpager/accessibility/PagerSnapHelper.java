/*
 * Returns no snap view while the pager's ScrollEventTracker has snapDisabled set, and otherwise
 * defers to the superclass.
 */
package viewpager.accessibility;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c0_2;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerSnapHelper extends c0_2 {

  public final ViewPager2 pager;

  public PagerSnapHelper(ViewPager2 pager) {
    this.pager = pager;
  }

  @Override
  public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
    // The cast needs e0's scrollEvents to be a ScrollEventTracker, or it throws
    // ClassCastException.
    if (((ScrollEventTracker) pager.e0.scrollEvents).snapDisabled) {
      return null;
    }
    return super.findSnapView(layoutManager);
  }
}
