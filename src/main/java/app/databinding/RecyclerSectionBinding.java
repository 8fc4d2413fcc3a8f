/*
 * Abstract binding base that keeps a content view, an icon, a RecyclerView and a title text in
 * final fields set once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSectionBinding extends f4.e_2 {

    public final View contentView;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Subclasses must pass views in parameter order: content, icon, recycler, title.
     */
    public RecyclerSectionBinding(Object _bindingComponent, View _root, View contentView,
        ImageView iconView, RecyclerView recyclerView, TextView titleView) {
        super(_root, 0, _bindingComponent);
        this.contentView = contentView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

}
