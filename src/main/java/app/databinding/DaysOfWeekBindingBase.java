/*
 * Keeps the week calendar's views as final fields the constructor sets once, in the order it takes
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import f4.e_2;

/**
 * Base of the week calendar layout (layout_week_calendar): the week row, its divider, the day list
 * and the seven day labels, Monday first.
 */
public abstract class DaysOfWeekBindingBase extends e_2 {

    public final ConstraintLayout weekContainer;
    public final View divider;
    public final RecyclerView recyclerView;
    public final TextView dayLabel1;
    public final TextView dayLabel2;
    public final TextView dayLabel3;
    public final TextView dayLabel4;
    public final TextView dayLabel5;
    public final TextView dayLabel6;
    public final TextView dayLabel7;

    /**
     * Twelve arguments: the binding component and root, then the week row, divider, list and the
     * seven labels, each stored as given.
     */
    public DaysOfWeekBindingBase(Object bindingComponent, View root, ConstraintLayout weekContainer, View divider,
            RecyclerView recyclerView, TextView dayLabel1, TextView dayLabel2, TextView dayLabel3, TextView dayLabel4,
            TextView dayLabel5, TextView dayLabel6, TextView dayLabel7) {
        super(root, 0, bindingComponent);
        this.weekContainer = weekContainer;
        this.divider = divider;
        this.recyclerView = recyclerView;
        // The labels are stored as passed, so a caller must give them in week order for dayLabel1
        // to be the first day; all seven share a type, so a wrong order still compiles.
        this.dayLabel1 = dayLabel1;
        this.dayLabel2 = dayLabel2;
        this.dayLabel3 = dayLabel3;
        this.dayLabel4 = dayLabel4;
        this.dayLabel5 = dayLabel5;
        this.dayLabel6 = dayLabel6;
        this.dayLabel7 = dayLabel7;
    }
}
