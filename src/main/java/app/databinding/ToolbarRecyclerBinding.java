/*
 * Holds a Toolbar, a RecyclerView and a ConstraintLayout, each set once at construction and never
 * reassigned.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import f4.e_2;

public abstract class ToolbarRecyclerBinding extends e_2 {
   public final RecyclerView recyclerView;
 
   public final ConstraintLayout rootLayout;
 
   public final Toolbar toolbar;
 
  /**
   * The three parameters differ in type, so the compiler rejects a misordered call. The superclass
   * receives _root, 0 and the component unchanged.
   */
  public ToolbarRecyclerBinding(Object _bindingComponent, View _root,
      final RecyclerView recyclerView, final ConstraintLayout rootLayout,
      final Toolbar toolbar) {
    super(_root, 0, _bindingComponent);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

}
