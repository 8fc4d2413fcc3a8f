/*
 * Holds the views of a list row with a left and right icon, title, subtitle, action text and a
 * divider.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f4.e_2;

public abstract class AbstractImageRowBinding extends e_2 {

    public final TextView actionText;
    public final ImageView leftIcon;
    public final TextView titleText;
    public final View divider;
    public final ImageView rightIcon;
    public final TextView subtitleText;

    /**
     * Argument order differs from field order. Each argument still lands in the field with its own
     * name, so callers must follow this parameter list.
     */
    public AbstractImageRowBinding(Object component, View root, ImageView leftIcon, ImageView rightIcon, TextView titleText, View divider, TextView actionText, TextView subtitleText) {
        super(root, 0, component);
        this.actionText = actionText;
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.divider = divider;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
    }
}
