/*
 * Exposes a screen's RecyclerView and its nested toolbar binding as final fields set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends f4.e_2 {
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;

    public RecyclerViewBinding(final View view, final RecyclerView recyclerView, final ToolbarBinding toolbar, final Object o) {
        // Passes 1 rather than 0, as ToggleCardBinding does; those are the two classes here
        // holding a nested binding.
        super(view, 1, o);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
