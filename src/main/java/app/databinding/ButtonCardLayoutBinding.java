/*
 * Holds the views of a card with a title, description, divider and button, assigned once in the
 * constructor and exposed as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class ButtonCardLayoutBinding extends e_2 {

    public final Button button;

    public final TextView descriptionText;

    public final TextView titleText;

    public final View divider;

    public final ConstraintLayout container;

    /**
     * Arguments come in button, description, divider, container, title order, which differs from
     * the field order, so call sites must follow the parameter list.
     */
    public ButtonCardLayoutBinding(Object bindingComponent, View root, Button button, TextView descriptionText, View divider, ConstraintLayout container, TextView titleText) {
        super(root, 0, bindingComponent);
        this.button = button;
        this.descriptionText = descriptionText;
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
    }
}
