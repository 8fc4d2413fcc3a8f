/*
 * Abstract binding that pairs a nested ConstraintBinding for the header with a LinearLayout
 * container. It passes 1 as the superclass's second argument, where every other e_2 subclass here
 * passes 0.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import f4.e_2;

public abstract class HeaderContainerBinding extends e_2 {

    public final ConstraintBinding headerLayout;
    public final LinearLayout container;

    public HeaderContainerBinding(Object component, View view, ConstraintBinding headerLayout, LinearLayout container) {
        super(view, 1, component);

        this.headerLayout = headerLayout;
        this.container = container;
    }
}
