/*
 * Binds a divider layout made of a FrameLayout container with a top and a bottom divider. The
 * views come from a three-slot array built by e_2.mapBindings. One dirty bit drives the cycle:
 * invalidateAll sets it and calls requestRebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.daltetia.android.R;
import f4.e_2;

public final class DividerBinding extends TwoViewBinding {
   public static final SparseIntArray sViewsWithIds;
   public final FrameLayout container;
   public long mDirtyFlags;

   public DividerBinding(View root) {
      this(root, e_2.mapBindings(root, 3, null, sViewsWithIds));
   }

   private DividerBinding(View root, Object[] bindings) {
      // Slot 2 (bottom_divider) is passed before slot 1 (top_divider); slot 0 is the FrameLayout,
      // which sViewsWithIds does not list.
      super((Object)null, root, (View)bindings[2], (View)bindings[1]);
      this.mDirtyFlags = -1L;
      this.container = (FrameLayout)bindings[0];
      this.container.setTag((Object)null);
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

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.top_divider, 1);
      sViewsWithIds.put(R.id.bottom_divider, 2);
   }
}
