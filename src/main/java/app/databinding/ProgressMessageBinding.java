/*
 * Abstract binding holding a root layout, a progress bar and a message text view, stored in final
 * fields with 0 passed as the int argument to e_2.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class ProgressMessageBinding extends e_2 {

    public final TextView messageView;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;

    /**
     * The parameter order (rootLayout, progressBar, messageView) differs from the field
     * declaration order, which starts with messageView.
     */
    public ProgressMessageBinding(
            Object component,
            View root,
            ConstraintLayout rootLayout,
            ProgressBar progressBar,
            TextView messageView) {
        super(root, 0, component);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }
}
