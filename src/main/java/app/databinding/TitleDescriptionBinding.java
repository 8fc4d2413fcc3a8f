/*
 * Holds final references to a row layout's title, description and two divider views, each assigned
 * once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TitleDescriptionBinding extends f4.e_2 {
    public final View bottomDivider;
    public final TextView description;
    public final View divider;
    public final TextView title;

    /**
     * divider and bottomDivider are both plain Views, so their argument order must match what the
     * caller intends.
     */
    public TitleDescriptionBinding(final Object o, final View view, final View bottomDivider, final TextView description, final View divider, final TextView title) {
        super(view, 0, o);
        this.bottomDivider = bottomDivider;
        this.description = description;
        this.divider = divider;
        this.title = title;
    }
}
