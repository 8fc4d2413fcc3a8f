/*
 * Binds a layout with only its root view and tracks pending work in one flag: invalidateAll sets
 * it to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package databinding;

import android.view.View;

import app.databinding.ItemTopicBinding;

import com.daltetia.android.R;

import f4.e_2;

/**
 * The binding of item_topic: one slot, the root, with no views looked up by id.
 */
public final class TopicItemBinding extends ItemTopicBinding {
   public long mDirtyFlags;

   public TopicItemBinding(View root) {
      // One slot, with null for both the include table and the id map, so the array holds only the
      // root at index 0.
      this(root, e_2.mapBindings(root, 1, null, null));
   }

   private TopicItemBinding(View root, Object[] bindings) {
      super(null, root);
      this.mDirtyFlags = -1L;
      ((View) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
