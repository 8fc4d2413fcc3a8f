/*
 * Pairs a RecyclerView with a nested ToolbarBinding used as its header section.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import f4.e_2;

public abstract class AbstractRecyclerBinding extends e_2 {

    public final ToolbarBinding headerSection;
    public final RecyclerView recyclerView;

    /**
     * Unlike its siblings, this takes the component last. The superclass gets 1.
     */
    public AbstractRecyclerBinding(View root, RecyclerView recyclerView, ToolbarBinding adapter, Object component) {
        super(root, 1, component);
        this.headerSection = adapter;
        this.recyclerView = recyclerView;
    }
}
