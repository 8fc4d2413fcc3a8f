/*
 * Keeps the daily check-in row's views as final fields the constructor sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import com.daltetia.android.uicomponent.imageview.CircularImageLayout;
import f4.e_2;

/**
 * Base of the daily check-in row (item_daily_check_in): a title, five icons and a description.
 */
public abstract class IconsRowBaseBinding extends e_2 {

    public final TextView description;
    /**
     * The five icons are numbered in the order passed; all share CircularImageLayout, so the
     * constructor cannot catch two swapped and the row would show them out of order.
     */
    public final CircularImageLayout icon1;
    public final CircularImageLayout icon2;
    public final CircularImageLayout icon3;
    public final CircularImageLayout icon4;
    public final CircularImageLayout icon5;
    public final TextView title;

    /**
     * Parameters follow the fields' alphabetical order, description first and title last.
     */
    public IconsRowBaseBinding(Object bindingComponent, View root, TextView description, CircularImageLayout icon1, CircularImageLayout icon2, CircularImageLayout icon3, CircularImageLayout icon4, CircularImageLayout icon5, TextView title) {
        super(root, 0, bindingComponent);
        this.description = description;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.title = title;
    }
}
