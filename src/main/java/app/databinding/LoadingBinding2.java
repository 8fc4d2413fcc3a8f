/*
 * Keeps the seek bar's root layout, progress bar and text as final fields the constructor sets
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import f4.e_2;

/**
 * Base of the animated seek bar (layout_animated_seek_bar): a progress bar with its text.
 */
public abstract class LoadingBinding2 extends e_2 {

    public final ConstraintLayout rootLayout;
    public final ProgressBar progress;
    public final TextView progressText;

    /**
     * The root goes to the superclass, while rootLayout is kept here as its own field.
     */
    public LoadingBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout, ProgressBar progress, TextView progressText) {
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;
        this.progress = progress;
        this.progressText = progressText;
    }
}
