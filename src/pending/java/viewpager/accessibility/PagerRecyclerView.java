/*
 * Inner RecyclerView of a ViewPager2. It handles touches only while the pager's i0 is true and
 * passes accessibility events to the pager's k0.
 */
package viewpager.accessibility;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** ViewPager2's wrapper around RecyclerView, to override accessibility-related behaviors. */
public final class PagerRecyclerView extends RecyclerView {

  public final ViewPager2 pager;

  public PagerRecyclerView(ViewPager2 pager, Context context) {
    super(context, /* attrs= */ null);
    this.pager = pager;
  }

  @Override
  public final CharSequence getAccessibilityClassName() {
    return super.getAccessibilityClassName();
  }

  @Override
  public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(event);
    // Setting from and to index both to v makes the event cover a single item. k0's populateEvent
    // then adjusts the event.
    event.setFromIndex(pager.v);
    event.setToIndex(pager.v);
    pager.k0.populateEvent(event);
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    // With i0 false, the && short-circuits, so the superclass never sees the touch and nothing is
    // intercepted or consumed.
    return pager.i0 && super.onInterceptTouchEvent(ev);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent ev) {
    return pager.i0 && super.onTouchEvent(ev);
  }
}
