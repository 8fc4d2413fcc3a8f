/*
 * Binds a radio row layout (a radio image and a description) through SimpleBinding and tags the
 * binding onto its root view. A dirty flag under the instance lock tracks pending work: j1 sets
 * it, i1 reads it and e1 clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import f4.e_2;

public final class ThemedRadioBinding extends SimpleBinding
 {

	public static final SparseIntArray viewsWithIds;
	static
	{
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.radio, 1);
		viewsWithIds.put(com.daltetia.android.R.id.description, 2);
	}

	public ThemedRadioBinding(View root)
	{
		this(root, e_2.l1(root, 3, null, viewsWithIds));
	}

	private ThemedRadioBinding(View root, Object[] bindings)
	{
		super(root, 0, null);
		TextView description = (TextView) bindings[2];
		ImageView radio = (ImageView) bindings[1];
		ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		root.setTag(com.daltetia.android.R.id.dataBinding, this);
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
