/*
 * Abstract binding holding a single RecyclerView beside its root, with 0 passed as the int
 * argument to e_2.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import f4.e_2;

public abstract class RecyclerContainerBinding extends e_2 {

    public final RecyclerView recyclerView;

    public RecyclerContainerBinding(Object component, View root, RecyclerView recyclerView) {
        super(root, 0, component);
        this.recyclerView = recyclerView;
    }
}
