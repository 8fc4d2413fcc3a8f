/*
 * Holds a ConstraintLayout and a status TextView placed inside it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class AbstractRootTextBinding extends e_2 {

    public final ConstraintLayout rootLayout;
    public final TextView statusText;

    /**
     * The layout and text arguments map to rootLayout and statusText in that order.
     */
    public AbstractRootTextBinding(Object component, View root, ConstraintLayout layout, TextView text) {
        super(root, 0, component);
        this.rootLayout = layout;
        this.statusText = text;
    }
}
