/*
 * Concrete GridBinding over a GridLayout, with a one-bit dirty flag that invalidateAll sets and
 * executeBindings clears without updating views.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;

public final class GridBinding2 extends GridBinding {
   /**
    * The constructor never sets it, so it starts at 0 and hasPendingBindings is false until
    * invalidateAll is first called.
    */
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

   public GridBinding2(Object _bindingComponent, View _root, GridLayout layout) {
      super(_bindingComponent, _root, layout);
   }
}
