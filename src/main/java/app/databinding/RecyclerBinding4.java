package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

/**
 * Holds the single RecyclerView that subclasses find in their layout.
 */
public abstract class RecyclerBinding4 extends ViewBinding {
   public final RecyclerView recyclerView;

   public RecyclerBinding4(Object dataBindingComponent, View root, RecyclerView recyclerView) {
      super(root, 0, dataBindingComponent);
      this.recyclerView = recyclerView;
   }
}
