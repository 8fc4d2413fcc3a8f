/*
 * Holds a RecyclerView and a nested ToolbarBinding for a list screen, both fixed at construction.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import f4.e_2;

public abstract class RecyclerListBinding extends e_2 {

    public final RecyclerView recyclerView;

    public final ToolbarBinding adapterBinding;

    /**
     * Takes root first and bindingComponent last; the binding argument is stored as
     * adapterBinding.
     */
    public RecyclerListBinding(View root, RecyclerView recycler, ToolbarBinding binding, Object bindingComponent) {
        super(root, 1, bindingComponent);
        this.recyclerView = recycler;
        this.adapterBinding = binding;
    }
}
