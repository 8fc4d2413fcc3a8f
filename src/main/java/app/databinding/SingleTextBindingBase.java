/*
 * Abstract binding base holding a single TextView, with the view and object forwarded to e_2.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import f4.e_2;

public abstract class SingleTextBindingBase extends e_2 {

    public final TextView text;

    public SingleTextBindingBase(final Object o, final View view, final TextView text) {
        super(view, 0, o);
        this.text = text;
    }
}
