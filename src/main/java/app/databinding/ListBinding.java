/*
 * Holds public final references to a list layout's views: an image, a title and subtitle, a
 * divider, a container and a RecyclerView, each assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends f4.e_2 {
    public final ConstraintLayout container;
    public final View divider;
    public final ImageView image;
    public final RecyclerView list;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Unlike CardBinding, the extra object comes first here; title and subtitle are both
     * TextViews, so a swapped argument compiles silently.
     */
    public ListBinding(final Object o, final View view, final ImageView image, final View divider, final TextView title, final RecyclerView list, final TextView subtitle, final ConstraintLayout container) {
        super(view, 0, o);
        this.image = image;
        this.divider = divider;
        this.title = title;
        this.list = list;
        this.subtitle = subtitle;
        this.container = container;
    }
}
