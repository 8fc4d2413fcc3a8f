/*
 * Holds a NestedScrollView, two divider views, a RecyclerView and a nested ToolbarBinding. The
 * header's favourite toggle, share button and toolbar are reached through headerToolbar rather
 * than directly.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import f4.e_2;

public abstract class ScrollableContentBinding extends e_2 {
   public final NestedScrollView scrollView;
 
   public final View topDivider;
 
   public final View bottomDivider;
 
   public final RecyclerView listRecyclerView;
 
   public final ToolbarBinding headerToolbar;
 
  public ScrollableContentBinding(Object _bindingComponent, View _root,
      final NestedScrollView scrollView, final View topDivider,
      final View bottomDivider, final RecyclerView listRecyclerView,
      final ToolbarBinding headerToolbar) {
    // topDivider and bottomDivider are both plain View parameters, so swapping them compiles.
    // Passes 1 to the superclass.
    super(_root, 1, _bindingComponent);
    this.scrollView = scrollView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.listRecyclerView = listRecyclerView;
    this.headerToolbar = headerToolbar;
  }

}
