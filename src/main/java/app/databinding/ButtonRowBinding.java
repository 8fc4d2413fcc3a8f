/*
 * Abstract binding base that keeps a button, a title text and a ConstraintLayout in final fields
 * set at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ButtonRowBinding extends f4.e_2 {

    public final Button actionButton;
    public final TextView titleView;

    public final ConstraintLayout rootLayout;

    /**
     * Takes the binding component last, unlike the other bases here, and moves it to third place
     * in the super call.
     */
    public ButtonRowBinding(View _root, Button actionButton, TextView titleView,
        ConstraintLayout rootLayout, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }

}
