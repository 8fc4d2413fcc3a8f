/*
 * Holds a RecyclerView and a nested ToolbarBinding, both set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding5 extends f4.e_2 {
    public final RecyclerView recyclerView;

    public final ToolbarBinding listAdapter;

    /**
     * Here root comes first and component last, the reverse of the other bindings in this package.
     */
    public RecyclerBinding5(View root, final RecyclerView recyclerView, final ToolbarBinding listAdapter,
        Object _component) {
      super(root, 1, _component);
      this.recyclerView = recyclerView;
      this.listAdapter = listAdapter;
    }

}
