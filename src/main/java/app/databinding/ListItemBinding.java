/*
 * j1 marks a list item binding dirty by setting mDirtyFlags to 1 under the instance lock before
 * calling m1; i1 reports any nonzero flags and e1 resets them to 0.
 */
package app.databinding;

import android.view.View;

public final class ListItemBinding extends ViewBindingBase {

	public long mDirtyFlags;

	public ListItemBinding(View _root, View _divider, Object _bindingComponent) {
		super(_root, _divider, _bindingComponent);
	}

	@Override
	public final void e1() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean i1() {
		synchronized (this) {
			if ((this.mDirtyFlags != 0L)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void j1() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		this.m1();
	}
}
