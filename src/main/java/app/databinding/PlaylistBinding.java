package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import f4.e_2;

public abstract class PlaylistBinding extends e_2 {

    public final BaseBinding sectionLayout;
    public final TextCardLayoutBinding itemsLayout;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    /**
     * itemsLayout comes before sectionLayout in the parameters, unlike the fields. 2 passed up
     * matches these two binding-typed fields.
     */
    public PlaylistBinding(
            Object component,
            View root,
            RecyclerView recyclerView,
            TextCardLayoutBinding itemsLayout,
            ConstraintLayout rootLayout,
            BaseBinding sectionLayout,
            Toolbar toolbar) {
        super(root, 2, component);
        this.recyclerView = recyclerView;
        this.itemsLayout = itemsLayout;
        this.rootLayout = rootLayout;
        this.sectionLayout = sectionLayout;
        this.toolbar = toolbar;
    }
}
