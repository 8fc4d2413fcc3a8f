/*
 * Stores two plain divider views and a content layout, along with one nested binding of each of
 * two different types, all given at construction.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds two nested members, dailyMeditationBinding and dailyMomentBinding.
 */
public abstract class DividerPairBinding extends f4.e_2 {

	public final View divider;

	public final View divider1;

	public final DailyMeditationBinding2 dailyMeditationBinding;

	public final DailyMomentBinding dailyMomentBinding;

	public final ConstraintLayout contentLayout;

	public DividerPairBinding(Object dataBindingComponent, View root, View divider, View divider1, DailyMeditationBinding2 dailyMeditationBinding, DailyMomentBinding dailyMomentBinding, ConstraintLayout contentLayout) {
		// The base receives 2 here, the number of nested bindings this class holds, while holders
		// in this package without nested bindings pass 0.
		super(root, 2, dataBindingComponent);
		this.divider = divider;
		this.divider1 = divider1;
		this.dailyMeditationBinding = dailyMeditationBinding;
		this.dailyMomentBinding = dailyMomentBinding;
		this.contentLayout = contentLayout;
	}
}
