/*
 * Abstract binding base that keeps one ConstraintLayout as container, forwarding the view and
 * object to e_2.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class ConstraintBindingBase extends e_2 {

    public final ConstraintLayout container;

    public ConstraintBindingBase(final View view, final ConstraintLayout container, final Object o) {
        super(view, 0, o);
        this.container = container;
    }
}
