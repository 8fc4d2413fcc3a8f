/*
 * Abstract holder for a screen with a toolbar, a RecyclerView and a container, each kept as a
 * final field. The error area is a nested FilterBinding rather than a plain view, so its own views
 * are reached through that binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import f4.e_2;

public abstract class ToolbarRecyclerBinding3 extends e_2
 {

	public final RecyclerView recyclerView;
	public final ConstraintLayout container;
	public final FilterBinding errorView;
	public final Toolbar toolbar;

	public ToolbarRecyclerBinding3(Object root, View view, RecyclerView recyclerView, ConstraintLayout container, FilterBinding errorView, Toolbar toolbar)
	{
		super(view, 1, root);
		this.recyclerView = recyclerView;
		this.container = container;
		this.errorView = errorView;
		this.toolbar = toolbar;
	}

}
