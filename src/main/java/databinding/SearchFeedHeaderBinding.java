/*
 * Binds a search header with a text field inside an input layout, a scrollable radio group of five
 * included tab bindings, a divider and a placeholder view. The public constructor gets a 13-slot
 * array from e_2.l1, and the private one casts the slots, links each non-null tab through its Z
 * field, clears tags and ends with j1. e1, i1 and j1 act on the own flag first and then visit the
 * tabs in the order three, five, four, two, one.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.daltetia.android.R;

public final class SearchFeedHeaderBinding extends FilterBinding {

	/**
	 * 13 matches the slot count passed to l1; the highest slot read is 12.
	 */
	public static final d9.u_2 sIncludes = new d9.u_2(13);
	/**
	 * Covers slots 7 to 12; slots 2 to 6 belong to the included tabs registered in the static
	 * block.
	 */
	public static final SparseIntArray sViewIdMap = new SparseIntArray();

	static {
		String[] names = { "item_generic_feed_tab_radio",
				"item_generic_feed_tab_radio", "item_generic_feed_tab_radio",
				"item_generic_feed_tab_radio", "item_generic_feed_tab_radio"};
		sIncludes.W(1, new int[] { 2, 3, 4, 5, 6 },
				new int[] { R.layout.item_generic_feed_tab_radio,
						R.layout.item_generic_feed_tab_radio,
						R.layout.item_generic_feed_tab_radio,
						R.layout.item_generic_feed_tab_radio,
						R.layout.item_generic_feed_tab_radio }, names);

		sViewIdMap.append(com.appsflyer.R.id.container, 7);
		sViewIdMap.append(R.id.search_layout, 8);
		sViewIdMap.append(R.id.search, 9);
		sViewIdMap.append(R.id.related_feed, 10);
		sViewIdMap.append(R.id.bottom_divider, 11);
		sViewIdMap.append(R.id.tabs_placeholder, 12);
	}
	
	public final FrameLayout frameContainer;

	/**
	 * A value of -1 sets every bit; the constructor's closing j1 replaces it with 32.
	 */
	public long dirtyFlags = -1;

	public SearchFeedHeaderBinding(View root) {
		this(root, f4.e_2.l1(root, 13, sIncludes, sViewIdMap));
	}

	// Binds the views and included tab layouts found in the inflated layout.
	private SearchFeedHeaderBinding(View root, Object[] bindings) {
		// Each cast matches the id mapped to that slot. For example, R.id.search maps to 9 and
		// bindings[9] is cast to EditText, while R.id.search_layout maps to 8 and is cast to
		// TextInputLayout; a mismatch throws ClassCastException during construction.
		super(null, root,
				(View) bindings[11],
				(ConstraintLayout) bindings[7],
				(RadioButtonBinding) bindings[6],
				(RadioButtonBinding) bindings[5],
				(RadioButtonBinding) bindings[2],
				(RadioGroup) bindings[1],
				(HorizontalScrollView) bindings[10],
				(EditText) bindings[9],
				(TextInputLayout) bindings[8],
				(RadioButtonBinding) bindings[4],
				(RadioButtonBinding) bindings[3],
				(View) bindings[12]);

		if (this.optionOne != null) {
			this.optionOne.Z = this;
		}
		if (this.optionTwo != null) {
			this.optionTwo.Z = this;
		}
		frameContainer = (FrameLayout) bindings[0];
		frameContainer.setTag(null);
		if (this.optionThree != null) {
			this.optionThree.Z = this;
		}
		optionGroup.setTag(null);
		if (this.optionFour != null) {
			this.optionFour.Z = this;
		}
		if (this.optionFive != null) {
			this.optionFive.Z = this;
		}
		root.setTag(R.id.dataBinding, this);
		j1();
	}

	// Clears the pending-binding flags, also in the included layouts.
	@Override
	public final void e1() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		this.optionThree.f1();
		this.optionFive.f1();
		this.optionFour.f1();
		this.optionTwo.f1();
		this.optionOne.f1();
	}

	// Whether any binding, own or included, is still pending.
	@Override
	public final boolean i1() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (this.optionThree.i1())
			return true;
		if (this.optionFive.i1())
			return true;
		if (this.optionFour.i1())
			return true;
		if (this.optionTwo.i1())
			return true;
		if (this.optionOne.i1())
			return true;
		return false;
	}

	// Marks all bindings dirty and schedules a rebind.
	@Override
	public final void j1() {
		synchronized (this) {
			// 32 is bit 0x20; any nonzero value makes i1 return true until e1 resets it.
			dirtyFlags = 32;
		}
		this.optionThree.j1();
		this.optionFive.j1();
		this.optionFour.j1();
		this.optionTwo.j1();
		this.optionOne.j1();
		// m1 is called only after every tab's j1 has returned.
		m1();
	}

}
