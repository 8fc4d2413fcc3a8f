/*
 * Concrete binding for a time picker layout. e_2.l1 resolves a two-slot array from the root: slot
 * 0 is the FrameLayout root and slot 1 is the TimePicker found through viewsWithIds. The
 * constructor tags the root and calls j1, which marks the binding dirty and calls m1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import com.daltetia.android.R;

import f4.e_2;

public final class TimePickerBinding extends ViewBindingBase
 {

	public static final SparseIntArray viewsWithIds;
	static
	{
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.timePicker, 1);
	}

	public final FrameLayout container;

	public TimePickerBinding(View root)
	{
		this(root, e_2.l1(root, 2, null, viewsWithIds));
	}

	private TimePickerBinding(View root, Object[] bindings)
	{
		// Slot 1 is cast to TimePicker for the superclass, and slot 0 becomes the container.
		super(root, (TimePicker) bindings[1], null);
		container = (FrameLayout) bindings[0];
		container.setTag(null);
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
	 * All bits start set, so i1 reports true until j1 replaces the flags with 1.
	 */
	public long dirtyFlags = 0xffffffffffffffffL;
}
