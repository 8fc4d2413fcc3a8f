/*
 * Abstract holder for a card item's divider, subtitle, icon, title and caption views, kept as
 * final fields set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f4.e_2;

public abstract class ItemCardBinding extends e_2 {
    public final View divider;
    public final TextView subtitle;
    public final ImageView icon;
    public final TextView title;
    public final TextView caption;

    public ItemCardBinding(Object activity, View root, View divider, TextView subtitle, ImageView icon, TextView title, TextView caption) {
        // Passes 0 to the superclass, as the other plain item bindings do.
        super(root, 0, activity);
        this.divider = divider;
        this.subtitle = subtitle;
        this.icon = icon;
        this.title = title;
        this.caption = caption;
    }
}
