/*
 * Concrete ViewBindingBase whose binding cycle is a single dirty bit: invalidateAll sets it and
 * calls requestRebind, and executeBindings clears it and updates no view.
 */
package app.databinding;

import android.view.View;

public final class RowBinding extends ViewBindingBase {
   public long mDirtyFlags;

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

   /**
    * Takes root first and the binding component last, the reverse of the other constructors here;
    * mDirtyFlags stays 0 until invalidateAll is called.
    */
   public RowBinding(View root, View contentView, Object dataBindingComponent) {
      super(root, contentView, dataBindingComponent);
   }
}
