/*
 * Keeps fixed references to an inflated layout's action button and root constraint layout,
 * assigned once in the constructor after the superclass receives the root view and extra object.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class ButtonLayoutBinding extends e_2 {
    public final Button actionButton;
    public final ConstraintLayout rootLayout;

    public ButtonLayoutBinding(View view, Button actionButton, ConstraintLayout rootLayout, Object object) {
        super(view, 0, object);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
    }
}
