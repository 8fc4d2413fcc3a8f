package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds two nested members, sortByMostPopular and filterBy.
 */
public abstract class DividerPairBinding extends f4.e_2 {

	public final View divider;

	public final View divider1;

	public final DailyMeditationBinding2 sortByMostPopular;

	public final DailyMomentBinding filterBy;

	public final ConstraintLayout container;

	public DividerPairBinding(Object dataBindingComponent, View root, View divider, View divider1, DailyMeditationBinding2 sortByMostPopular, DailyMomentBinding filterBy, ConstraintLayout container) {
		// Passes 2 where bindings without nested members pass 0.
		super(root, 2, dataBindingComponent);
		this.divider = divider;
		this.divider1 = divider1;
		this.sortByMostPopular = sortByMostPopular;
		this.filterBy = filterBy;
		this.container = container;
	}
}
