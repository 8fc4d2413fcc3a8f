/*
 * Abstract binding holding a nested scroll view, a button and a RecyclerView, each stored in a
 * final field with 0 passed as the int argument to e_2.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import f4.e_2;

public abstract class ScrollListBinding extends e_2 {

    public final NestedScrollView scrollView;
    public final Button actionButton;
    public final RecyclerView recyclerView;

    /**
     * Each parameter has a distinct type, so a misordered argument fails to compile instead of
     * binding the wrong view.
     */
    public ScrollListBinding(
            Object component,
            View root,
            NestedScrollView scrollView,
            Button actionButton,
            RecyclerView recyclerView) {
        super(root, 0, component);
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }
}
