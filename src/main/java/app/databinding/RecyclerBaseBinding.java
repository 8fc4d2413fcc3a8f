/*
 * Abstract binding pairing a RecyclerView with one nested ToolbarBinding, matched by the 1 passed
 * to the superclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends f4.e_2 {

	public final RecyclerView recyclerView;
	public final ToolbarBinding includedFooter;

	public RecyclerBaseBinding(View view, RecyclerView recyclerView2, ToolbarBinding toolbarBinding, Object obj) {
		super(view, 1, obj);
		this.recyclerView = recyclerView2;
		this.includedFooter = toolbarBinding;
	}
}
