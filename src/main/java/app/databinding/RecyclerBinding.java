/*
 * Abstract binding that holds a RecyclerView and a ConstraintLayout root, both stored as given
 * after passing 0 as the count argument to f4.e_2.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends f4.e_2 {
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    public RecyclerBinding(Object obj, View view, RecyclerView recyclerView, ConstraintLayout rootLayout) {
        super(view, 0, obj);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
