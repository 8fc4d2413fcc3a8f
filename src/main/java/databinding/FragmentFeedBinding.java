/*
 * Binds the feed screen: a recycler view, a toolbar and two included layouts, the free trial
 * banner and the search button, all received by the constructor and passed to the superclass. The
 * pending state is this binding's own dirtyFlags plus that of the two included bindings. e1, i1
 * and j1 each handle dirtyFlags first and then forward to itemsLayout and sectionLayout, with j1
 * calling m1 last. None of them checks itemsLayout or sectionLayout for null, so both must be set
 * before these methods run.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

public final class FragmentFeedBinding extends PlaylistBinding {

	/**
	 * Created with a size of 5, one per slot: 0, the includes at 1 and 2, and the recycler view
	 * and toolbar at 3 and 4.
	 */
	public static final d9.u_2 sIncludes = new d9.u_2(5);
	public static final SparseIntArray sViewIdMap = new SparseIntArray();

	static {
		// The names, the slot numbers {1, 2} and the layout ids line up by position, so any
		// reordering must change all three together.
		String[] names = { "layout_free_trial_banner", "layout_search_button" };
		sIncludes.W(0, new int[] { 1, 2 },
				new int[] { R.layout.layout_free_trial_banner,
						R.layout.layout_search_button }, names);

		sViewIdMap.append(R.id.feed_recycler_view, 3);
		sViewIdMap.append(R.id.toolbar, 4);
	}

	/**
	 * Holds 0x4 after j1 and 0 after e1; i1 treats any non-zero value as pending.
	 */
	public long dirtyFlags;

	public FragmentFeedBinding(Object bindingComponent,
			View root,
			RecyclerView feedRecyclerView,
			TextCardLayoutBinding itemsLayout,
			ConstraintLayout topToolbar, BaseBinding sectionLayout,
			Toolbar toolbar) {
		super(bindingComponent, root, feedRecyclerView, itemsLayout, topToolbar,
				sectionLayout, toolbar);

	}

	// Clears the pending-binding flags, also in the included layouts.
	@Override
	public final void e1() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		this.itemsLayout.f1();
		this.sectionLayout.f1();
	}

	// Whether any binding, own or included, is still pending.
	@Override
	public final boolean i1() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Reached only when this binding's own flags are zero; the first included layout that
		// reports pending work makes the result true.
		if (this.itemsLayout.i1())
			return true;
		if (this.sectionLayout.i1())
			return true;
		return false;
	}

	// Marks all bindings dirty and schedules a rebind.
	@Override
	public final void j1() {
		synchronized (this) {
			dirtyFlags = 0x4l;
		}
		this.itemsLayout.j1();
		this.sectionLayout.j1();
		m1();
	}

}
