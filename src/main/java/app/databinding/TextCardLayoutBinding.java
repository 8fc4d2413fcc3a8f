/*
 * Holds the title, description and container views of a text card, set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class TextCardLayoutBinding extends e_2 {

    public final TextView descriptionText;

    public final TextView titleText;

    public final ConstraintLayout container;

    /**
     * descriptionText comes before titleText and both are TextView, so swapping them at a call
     * site still compiles.
     */
    public TextCardLayoutBinding(View root, TextView descriptionText, TextView titleText, ConstraintLayout container, Object bindingComponent) {
        super(root, 0, bindingComponent);
        this.container = container;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
}
