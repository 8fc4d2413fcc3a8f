/*
 * Wraps a layout whose only bound view is one TextView, held in the final title field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TextBinding extends f4.e_2 {
    public final TextView title;

    public TextBinding(final Object o, final View view, final TextView title) {
        super(view, 0, o);
        this.title = title;
    }
}
