/*
 * Abstract holder for a progress indicator, a constraint container and a RecyclerView, stored as
 * final fields set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.uicomponent.customview.ProgressIndicatorView;
import f4.e_2;

public abstract class ProgressListBinding extends e_2 {
    public final ProgressIndicatorView progress;
    public final ConstraintLayout container;
    public final RecyclerView list;

    public ProgressListBinding(Object activity, View root, ProgressIndicatorView progress, ConstraintLayout container, RecyclerView list) {
        // Root, 0 and the first argument go to the superclass constructor, and the three views are
        // then stored in order.
        super(root, 0, activity);
        this.progress = progress;
        this.container = container;
        this.list = list;
    }
}
