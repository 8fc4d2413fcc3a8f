/*
 * Same shape as TextBinding: a single final TextView title, set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TitleBinding extends f4.e_2 {
    public final TextView title;

    public TitleBinding(final Object o, final View view, final TextView title) {
        super(view, 0, o);
        this.title = title;
    }
}
