package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the progress bar, message and root; passes a count of 0 to the base.
 */
public abstract class ProgressItemBinding extends f4.e_2 {
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView messageView;

    public ProgressItemBinding(Object obj, View view, ConstraintLayout rootLayout, ProgressBar progressBar, TextView messageView) {
        super(view, 0, obj);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

    /**
     * The option's icon, shown in place of the label by an option without one: the progress
     * view, which spins for such a program.
     */
    public ProgressBar getIconView() {
        return progressBar;
    }
}
