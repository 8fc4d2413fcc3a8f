/*
 * Binds a screen through SimpleBinding and tags the binding onto its root. The screen holds a
 * toolbar, a scroll view, a title, a description, a heading guideline and a radio group with four
 * options. A dirty flag under the instance lock tracks pending work: j1 sets it and calls m1, i1
 * tests it, e1 clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.daltetia.android.R;

import f4.e_2;

public final class WhatBringsYouHereBinding extends SimpleBinding
 {

	public static final SparseIntArray viewsWithIds;
	static
	{
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.toolbar, 1);
		viewsWithIds.put(R.id.scroll_view, 2);
		viewsWithIds.put(com.appsflyer.R.id.container, 3);
		viewsWithIds.put(R.id.heading_guideline, 4);
		viewsWithIds.put(com.appsflyer.R.id.title, 5);
		viewsWithIds.put(R.id.description, 6);
		viewsWithIds.put(R.id.radio_group, 7);
		viewsWithIds.put(R.id.radio_option_1, 8);
		viewsWithIds.put(R.id.radio_option_2, 9);
		viewsWithIds.put(R.id.radio_option_3, 10);
		viewsWithIds.put(R.id.radio_option_4, 11);
	}

	public WhatBringsYouHereBinding(View root)
	{
		// 12 is one past the highest index, 11 (radio_option_4).
		this(root, e_2.l1(root, 12, null, viewsWithIds));
	}

	private WhatBringsYouHereBinding(View root, Object[] bindings)
	{
		super(root, 0, null);
		// Each cast throws ClassCastException if its slot holds an incompatible view, so these
		// lines check the inflated layout against the map.
		ConstraintLayout container = (ConstraintLayout) bindings[3];
		TextView description = (TextView) bindings[6];
		Guideline headingGuideline = (Guideline) bindings[4];
		RadioGroup radioGroup = (RadioGroup) bindings[7];
		RadioButton optionOne = (RadioButton) bindings[8];
		RadioButton optionTwo = (RadioButton) bindings[9];
		RadioButton optionThree = (RadioButton) bindings[10];
		RadioButton optionFour = (RadioButton) bindings[11];
		ScrollView scrollView = (ScrollView) bindings[2];
		TextView title = (TextView) bindings[5];
		Toolbar toolbar = (Toolbar) bindings[1];
		ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		j1();
	}

	@Override
	public final void e1()
	{
		synchronized (this)
		{
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean i1()
	{
		synchronized (this)
		{
			if (dirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public final void j1()
	{
		synchronized (this)
		{
			dirtyFlags = 1;
		}
		m1();
	}

	/**
	 * Declared last, yet set right after super returns and before the constructor body runs; the
	 * body's j1 call then leaves it at 1.
	 */
	public long dirtyFlags = 0xffffffffffffffffL;
}
