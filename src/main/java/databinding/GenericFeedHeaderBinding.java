/*
 * Binds a generic feed header that nests child bindings. An include table and an id table let
 * e_2.l1 fill seventeen slots. Slots 2 to 8 are read as child bindings: a daily moment, an
 * announcement read as ItemSummaryBinding, and five tab radios; the other slots are views. The
 * constructor hands everything to FilterBinding2, stores this binding in the Z field of each
 * non-null child and tags the root. e1, i1 and j1 act on this binding's flag, then on the seven
 * child bindings in a fixed order.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.daltetia.android.R;

import d9.u_2;
import f4.e_2;

public final class GenericFeedHeaderBinding extends FilterBinding2
 {

	/**
	 * The 17 matches the slot count passed to l1 in the public constructor.
	 */
	public static final u_2 includes = new u_2(17);
	public static final SparseIntArray viewsWithIds;
	static
	{
		// The first include group, at index 0, uses parallel arrays where entry i of each
		// describes one include: item_daily_moment maps to slot 2 and item_announcement to slot 3.
		String[] includeArray = new String[2];
		includeArray[0] = "item_daily_moment";
		includeArray[1] = "item_announcement";
		int[] includeArray2 = new int[2];
		includeArray2[0] = 2;
		includeArray2[1] = 3;
		int[] includeArray3 = new int[2];
		includeArray3[0] = R.layout.item_daily_moment;
		includeArray3[1] = R.layout.item_announcement;
		includes.W(0, includeArray2, includeArray3, includeArray);
		// The second group, at index 1, repeats item_generic_feed_tab_radio five times for slots 4
		// to 8, which the constructor casts to RadioButtonBinding.
		String[] includeArray5 = new String[5];
		includeArray5[0] = "item_generic_feed_tab_radio";
		includeArray5[1] = "item_generic_feed_tab_radio";
		includeArray5[2] = "item_generic_feed_tab_radio";
		includeArray5[3] = "item_generic_feed_tab_radio";
		includeArray5[4] = "item_generic_feed_tab_radio";
		int[] includeArray6 = new int[5];
		includeArray6[0] = 4;
		includeArray6[1] = 5;
		includeArray6[2] = 6;
		includeArray6[3] = 7;
		includeArray6[4] = 8;
		int[] includeArray7 = new int[5];
		includeArray7[0] = R.layout.item_generic_feed_tab_radio;
		includeArray7[1] = R.layout.item_generic_feed_tab_radio;
		includeArray7[2] = R.layout.item_generic_feed_tab_radio;
		includeArray7[3] = R.layout.item_generic_feed_tab_radio;
		includeArray7[4] = R.layout.item_generic_feed_tab_radio;
		includes.W(1, includeArray6, includeArray7, includeArray5);
		// Plain views start at slot 9, after the include slots 2 to 8, so no slot is claimed
		// twice. Slot 1 is in neither table but is still read as the RadioGroup.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.teacher_image, 9);
		viewsWithIds.put(R.id.curved_background_separator, 10);
		viewsWithIds.put(R.id.subtitle, 11);
		viewsWithIds.put(com.appsflyer.R.id.title, 12);
		viewsWithIds.put(R.id.icon_share, 13);
		viewsWithIds.put(R.id.progress_guideline, 14);
		viewsWithIds.put(R.id.description, 15);
		viewsWithIds.put(R.id.related_feeds_hor_scroll_view, 16);
	}

	public GenericFeedHeaderBinding(View root)
	{
		this(root, e_2.l1(root, 17, includes, viewsWithIds));
	}

	private GenericFeedHeaderBinding(View root, Object[] bindings)
	{
		// Arguments follow the superclass order, not slot order. One argument, after the share
		// icon at slot 13, is passed as null.
		super(null, root, (ItemSummaryBinding) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[10], (DailyMomentBinding) bindings[2], (TextView) bindings[15], (RadioButtonBinding) bindings[8], (RadioButtonBinding) bindings[7], (ImageView) bindings[13], null, (RadioButtonBinding) bindings[4],
				(RadioGroup) bindings[1], (HorizontalScrollView) bindings[16], (TextView) bindings[11], (ImageView) bindings[9], (RadioButtonBinding) bindings[6], (TextView) bindings[12], (RadioButtonBinding) bindings[5]);
		// The cast checks that slot 14 holds a Guideline; the local is not used afterwards.
		Guideline progressGuideline = (Guideline) bindings[14];
		// Each child reference is null-checked before this binding is stored in its Z field.
		if (toolbarBinding != null)
		{
			toolbarBinding.Z = this;
		}
		ConstraintLayout contentLayout = (ConstraintLayout) bindings[0];
		contentLayout.setTag(null);
		if (dailyMomentBinding != null)
		{
			dailyMomentBinding.Z = this;
		}
		if (firstChip != null)
		{
			firstChip.Z = this;
		}
		if (secondChip != null)
		{
			secondChip.Z = this;
		}
		if (thirdChip != null)
		{
			thirdChip.Z = this;
		}
		RadioGroup filterGroup = (RadioGroup) bindings[1];
		// The RadioGroup's tag is cleared just as the root layout's is.
		filterGroup.setTag(null);
		if (fourthChip != null)
		{
			fourthChip.Z = this;
		}
		if (fifthChip != null)
		{
			fifthChip.Z = this;
		}
		root.setTag(R.id.dataBinding, this);
		j1();
	}

	@Override
	public final void e1()
	{
		synchronized (this)
		{
			// The own flag is reset under the lock; the child f1 calls below run outside it.
			dirtyFlags = 0L;
		}
		dailyMomentBinding.f1();
		toolbarBinding.f1();
		thirdChip.f1();
		secondChip.f1();
		firstChip.f1();
		fifthChip.f1();
		fourthChip.f1();
	}

	@Override
	public final boolean i1()
	{
		synchronized (this)
		{
			// Returns true at the first pending source: first this flag, then dailyMomentBinding,
			// toolbarBinding, thirdChip, secondChip, firstChip, fifthChip and fourthChip. The
			// child checks run outside the lock.
			if (dirtyFlags != 0)
			{
				return true;
			}
		}
		if (dailyMomentBinding.i1())
		{
			return true;
		}
		if (toolbarBinding.i1())
		{
			return true;
		}
		if (thirdChip.i1())
		{
			return true;
		}
		if (secondChip.i1())
		{
			return true;
		}
		if (firstChip.i1())
		{
			return true;
		}
		if (fifthChip.i1())
		{
			return true;
		}
		if (fourthChip.i1())
		{
			return true;
		}
		return false;
	}

	@Override
	public final void j1()
	{
		synchronized (this)
		{
			// Sets 0x80, where the other bindings in this document set 1. The children are then
			// marked in the same order used by e1 and i1, and m1 runs last, after all seven.
			dirtyFlags = 0x80L;
		}
		dailyMomentBinding.j1();
		toolbarBinding.j1();
		thirdChip.j1();
		secondChip.j1();
		firstChip.j1();
		fifthChip.j1();
		fourthChip.j1();
		m1();
	}

	/**
	 * Although declared last, its initializer runs right after super returns and before the
	 * constructor body, so j1 in the constructor overwrites it.
	 */
	public long dirtyFlags = 0xffffffffffffffffL;
}
