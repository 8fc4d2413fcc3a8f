/*
 * Keeps the snap container's list and its enclosing layout as final fields the constructor sets
 * once; RecyclerBinding2 also describes this layout's list, under another field name.
 */
package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import f4.e_2;

/**
 * Base of the snap container (item_snap_container): a list in a layout.
 */
public abstract class HalfHeightCoverImageAdapter extends e_2 {

    public final RecyclerView recyclerView;
    public final ConstraintLayout layout;

    public HalfHeightCoverImageAdapter(Object bindingComponent, View root, RecyclerView recyclerView, ConstraintLayout layout) {
        super(root, 0, bindingComponent);
        this.recyclerView = recyclerView;
        this.layout = layout;
    }
}
