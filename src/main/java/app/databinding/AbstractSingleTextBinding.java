/*
 * Wraps a layout whose only bound view is a single TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import f4.e_2;

public abstract class AbstractSingleTextBinding extends e_2 {

    public final TextView textView;

    public AbstractSingleTextBinding(Object component, View root, TextView textView) {
        super(root, 0, component);
        this.textView = textView;
    }
}
