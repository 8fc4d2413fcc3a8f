/*
 * Binds the For You screen: a recycler view, a streak layout and three included layouts, a
 * full-screen error view, a free trial banner and a search button. The public constructor builds a
 * six-slot array with e_2.l1, includedLayouts and viewsWithIds. The private one passes those views
 * to the superclass, assigns this binding to each present include's Z field, tags the root and
 * calls j1. e1, i1 and j1 act on dirtyFlags first and then on header, titleBlock and footer, in
 * that order.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.imageview.StreakLayout;

public final class FragmentForYouBinding extends StreakBindingBase {

	public static final d9.u_2 includedLayouts;
	/**
	 * Starts at -1, every bit set, until j1 in the constructor sets it to 8.
	 */
	public long dirtyFlags = -1L;
	public static final SparseIntArray viewsWithIds;

	static {
		includedLayouts = new d9.u_2(6);
		// Slot 0 holds includes at slots 1, 2 and 3, with layout ids and names in the same order.
		// So slot 1 is the error view, 2 the free trial banner and 3 the search button, matching
		// the casts in the private constructor.
		includedLayouts.W(0, new int[]{1, 2, 3}, new int[]{R.layout.layout_full_screen_error_view, R.layout.layout_free_trial_banner, R.layout.layout_search_button}, new String[]{"layout_full_screen_error_view", "layout_free_trial_banner", "layout_search_button"});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.for_you_recycler_view, 4);
		viewsWithIds.put(R.id.streak, 5);
	}

	public FragmentForYouBinding(View view) {
		this(view, f4.e_2.l1(view, 6, includedLayouts, viewsWithIds));
	}

	// Receives the child views mapped once by the public constructor.
	private FragmentForYouBinding(View view, Object[] bindings) {
		super(null, view, (ItemBottomSheetBaseBinding) bindings[1], (RecyclerView) bindings[4],
				(TextCardLayoutBinding) bindings[2], (SearchButtonBinding) bindings[3], (StreakLayout) bindings[5]);
		if (header != null) {
			header.Z = this;
		}
		if (titleBlock != null) {
			titleBlock.Z = this;
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		if (footer != null) {
			footer.Z = this;
		}
		view.setTag(R.id.dataBinding, this);
		j1();
	}

	@Override
	public final void e1() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		// These calls, like those in i1 and j1, need header, titleBlock and footer to be non-null.
		header.f1();
		titleBlock.f1();
		footer.f1();
	}

	@Override
	public final boolean i1() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// Reached only when dirtyFlags is zero; the first include that reports pending work
		// returns true, and later ones are not asked.
		if (header.i1()) {
			return true;
		}
		if (titleBlock.i1()) {
			return true;
		}
		if (footer.i1()) {
			return true;
		}
		return false;
	}

	@Override
	public final void j1() {
		synchronized (this) {
			this.dirtyFlags = 8;
		}
		header.j1();
		titleBlock.j1();
		footer.j1();
		m1();
	}
}
