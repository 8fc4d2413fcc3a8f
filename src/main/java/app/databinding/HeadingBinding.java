/*
 * Abstract binding holding one divider view beside its root, and passing 0 as the int argument to
 * e_2.
 */
package app.databinding;

import android.view.View;

import f4.e_2;

public abstract class HeadingBinding extends e_2 {

    public final View headingDivider;

    public HeadingBinding(Object component, View root, View headingDivider) {
        super(root, 0, component);
        this.headingDivider = headingDivider;
    }
}
