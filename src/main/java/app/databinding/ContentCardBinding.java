/*
 * Keeps the card's container and progress bar as final fields the constructor sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import f4.e_2;

/**
 * Base of the question option details card (layout_question_option_details).
 */
public abstract class ContentCardBinding extends e_2 {

    public final ConstraintLayout cardViewContainer;
    public final ProgressBar progress;

    /**
     * Takes the views in the order of its fields; each is stored as given, with no null check.
     */
    public ContentCardBinding(Object bindingComponent, View root, ConstraintLayout cardViewContainer, ProgressBar progress) {
        super(root, 0, bindingComponent);
        this.cardViewContainer = cardViewContainer;
        this.progress = progress;
    }
}
