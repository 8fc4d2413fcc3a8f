/*
 * Abstract binding base that keeps one LinearLayout as container, forwarding the view and object
 * to e_2.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import f4.e_2;

public abstract class LinearBindingBase extends e_2 {

    public final LinearLayout container;

    public LinearBindingBase(final Object o, final View view, final LinearLayout container) {
        super(view, 0, o);
        this.container = container;
    }
}
