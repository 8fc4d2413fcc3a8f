package app.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import f4.e_2;

/**
 * Base of a layout holding one horizontal list (item_snap_container's list).
 */
public abstract class RecyclerBinding2 extends e_2 {

    public final RecyclerView horizontalRecyclerView;

    public RecyclerBinding2(Object bindingComponent, View root, RecyclerView horizontalRecyclerView) {
        super(root, 0, bindingComponent);
        this.horizontalRecyclerView = horizontalRecyclerView;
    }
}
