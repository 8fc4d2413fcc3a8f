/*
 * Abstract holder for a list item's divider, icon, title and container views, exposed as final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class IconTextItemBinding extends e_2 {
    public final View divider;
    public final ImageView icon;
    public final TextView title;
    public final ConstraintLayout container;

    public IconTextItemBinding(Object activity, View root, View divider, ImageView icon, TextView title, ConstraintLayout container) {
        // Root, the literal 0 and the first argument go to the superclass constructor before the
        // views are stored.
        super(root, 0, activity);
        this.divider = divider;
        this.icon = icon;
        this.title = title;
        this.container = container;
    }
}
