/*
 * Stores one snap-scrolling RecyclerView given at construction and passes the root, 0 and the
 * component to the base constructor.
 */
package app.databinding;

import android.view.View;

import com.daltetia.android.uicomponent.customview.SnapScrollRecyclerView;

public abstract class SnapScrollBinding extends f4.e_2 {

	public final SnapScrollRecyclerView recyclerView;

	public SnapScrollBinding(Object dataBindingComponent, View root, SnapScrollRecyclerView recyclerView) {
		super(root, 0, dataBindingComponent);
		this.recyclerView = recyclerView;
	}
}
