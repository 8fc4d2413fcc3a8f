/*
 * Holds a single RecyclerView reference, set once by the constructor after the root and binding
 * component go to e_2 with 0.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import f4.e_2;

public abstract class RecyclerBinding4 extends e_2 {
   public final RecyclerView recyclerView;

   public RecyclerBinding4(Object dataBindingComponent, View root, RecyclerView recyclerView) {
      super(root, 0, dataBindingComponent);
      this.recyclerView = recyclerView;
   }
}
