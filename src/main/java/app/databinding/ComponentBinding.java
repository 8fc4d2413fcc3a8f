/*
 * Abstract binding base that passes its view, count and tag object unchanged to the f4.e_2
 * constructor.
 */
package app.databinding;

import android.view.View;

public abstract class ComponentBinding extends f4.e_2 {
    public ComponentBinding(View view, int localFieldCount, Object obj) {
        super(view, localFieldCount, obj);
    }
}
