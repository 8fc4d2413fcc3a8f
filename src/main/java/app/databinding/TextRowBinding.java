/*
 * Abstract binding for a row with a root layout, title and subtitle text views and a divider, all
 * stored in final fields with 0 passed as the int argument to e_2.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class TextRowBinding extends e_2 {

    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final View dividerView;
    public final TextView subtitleView;

    /**
     * titleView and subtitleView share the TextView type, so only their position tells them apart.
     */
    public TextRowBinding(
            Object component,
            View root,
            ConstraintLayout rootLayout,
            TextView titleView,
            View dividerView,
            TextView subtitleView) {
        super(root, 0, component);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.subtitleView = subtitleView;
    }
}
