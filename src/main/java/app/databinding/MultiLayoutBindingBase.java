/*
 * Abstract binding base with four constructors that each fill the same three fields, first, second
 * and third, from differently typed views. Which view lands in which field depends on the
 * constructor: a TextView goes to first in three of them. third is typed Object, so it can hold
 * either a View or a nested SingleButtonBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class MultiLayoutBindingBase extends e_2 {

    public final View first;
    public final View second;
    public final Object third;

    public MultiLayoutBindingBase(final Object o, final View view, final View root, final View container, final View container2) {
        super(view, 0, o);
        this.first = root;
        this.second = container;
        this.third = container2;
    }

    public MultiLayoutBindingBase(final Object o, final View view, final TextView text, final View content, final TextView secondText) {
        super(view, 0, o);
        this.first = text;
        this.second = secondText;
        this.third = content;
    }

    /**
     * Only this constructor passes 1 to e_2 and stores a nested binding in third.
     */
    public MultiLayoutBindingBase(final Object o, final View view, final ImageView imageView, final SingleButtonBinding singleButtonBinding, final TextView text) {
        super(view, 1, o);
        this.second = imageView;
        this.third = singleButtonBinding;
        this.first =  text;
    }

    public MultiLayoutBindingBase(final Object o, final View view, final ConstraintLayout container, final TextView text, final View content) {
        super(view, 0, o);
        this.second = container;
        this.first =  text;
        this.third = content;
    }
}
