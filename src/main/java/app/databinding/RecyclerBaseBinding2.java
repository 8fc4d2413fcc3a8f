/*
 * Abstract base pairing a RecyclerView with an included ToolbarBinding; both are stored as given
 * once root, 1 and o are passed to e_2.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import f4.e_2;

public abstract class RecyclerBaseBinding2 extends e_2 {

    public final RecyclerView recyclerView;

    /**
     * Holds the included ToolbarBinding passed to the constructor, not a RecyclerView adapter.
     */
    public final ToolbarBinding adapter;

    public RecyclerBaseBinding2(
            View root, RecyclerView recyclerView1, ToolbarBinding toolbarBinding, Object o) {

        super(root, 1, o);
        this.recyclerView = recyclerView1;
        this.adapter = toolbarBinding;

    }

}
