/*
 * Binds a curating bottom sheet with a frame in slot 1, includes for a curator item in slot 2, an
 * error view in slot 3 and an animated seek bar in slot 4, plus a next button in slot 5. The
 * private constructor hands these to ImageOverlayBinding and assigns this binding to the Z of each
 * non-null include. It then clears the root and frame tags and calls j1. Each dirty-flag method
 * handles its own dirtyFlags, then the included bindings in the order secondary, tertiary,
 * primary.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

import d9.u_2;
import f4.e_2;

public final class CuratingBottomSheetBinding extends ImageOverlayBinding
 {

	public static final u_2 includes = new u_2(6);
	public static final SparseIntArray viewsWithIds;
	static
	{
		String[] includeArray = new String[2];
		includeArray[0] = "item_conversation_curator";
		includeArray[1] = "layout_error_view";
		int[] includeArray2 = new int[2];
		includeArray2[0] = 2;
		includeArray2[1] = 3;
		int[] includeArray3 = new int[2];
		includeArray3[0] = R.layout.item_conversation_curator;
		includeArray3[1] = R.layout.layout_error_view;
		// The two includes registered with index 0 fill slots 2 and 3. The seek bar registered
		// with index 1 below fills slot 4.
		includes.W(0, includeArray2, includeArray3, includeArray);
		String[] includeArray5 = new String[1];
		includeArray5[0] = "layout_animated_seek_bar";
		int[] includeArray6 = new int[1];
		includeArray6[0] = 4;
		int[] includeArray7 = new int[1];
		includeArray7[0] = R.layout.layout_animated_seek_bar;
		includes.W(1, includeArray6, includeArray7, includeArray5);
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.next_button, 5);
	}

	public CuratingBottomSheetBinding(View root)
	{
		this(root, e_2.l1(root, 6, includes, viewsWithIds));
	}

	private CuratingBottomSheetBinding(View root, Object[] bindings)
	{
		super(null, root, 3, (LoadingBinding2) bindings[4], (HeaderContainerBinding) bindings[2], (TitleContainerBindingBase) bindings[3], (Button) bindings[5], (FrameLayout) bindings[1]);
		if (primaryItem != null)
		{
			((e_2) primaryItem).Z = this;
		}
		if (secondaryItem != null)
		{
			((e_2) secondaryItem).Z = this;
		}
		if (tertiaryItem != null)
		{
			((e_2) tertiaryItem).Z = this;
		}
		ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		FrameLayout trailingView = (FrameLayout) bindings[1];
		trailingView.setTag(null);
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
		((e_2) secondaryItem).f1();
		((e_2) tertiaryItem).f1();
		((e_2) primaryItem).f1();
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
		// Short-circuits: once one included binding reports pending work, the later ones are not
		// asked.
		if (((e_2) secondaryItem).i1())
		{
			return true;
		}
		if (((e_2) tertiaryItem).i1())
		{
			return true;
		}
		if (((e_2) primaryItem).i1())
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
			dirtyFlags = 8;
		}
		((e_2) secondaryItem).j1();
		((e_2) tertiaryItem).j1();
		((e_2) primaryItem).j1();
		m1();
	}

	/**
	 * Starts with every bit set (-1) and becomes 8 when the constructor calls j1.
	 */
	public long dirtyFlags = 0xffffffffffffffffL;
}
