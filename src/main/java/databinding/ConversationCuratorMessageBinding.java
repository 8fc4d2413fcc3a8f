/*
 * Binds a message layout with greeting and body views over ConstraintBinding. It keeps one
 * dirtyFlags value that j1 sets to 1 before calling m1, e1 clears and i1 tests, all under this
 * object's lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class ConversationCuratorMessageBinding extends ConstraintBinding
 {

	public static final SparseIntArray viewsWithIds;
	static
	{
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.greeting, 1);
		viewsWithIds.put(R.id.body, 2);
	}

	public ConversationCuratorMessageBinding(Object root, View view, ConstraintLayout container)
	{
		super(root, view, container);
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
	 * Declared after the methods, but it is still an instance field with no initializer, so it
	 * reads 0 until j1 runs.
	 */
	public long dirtyFlags;
}
