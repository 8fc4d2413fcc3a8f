/*
 * Binds the bundle intro video row, which holds one included layout (slot 1, a
 * ProgressCardBinding) plus divider, title and description views. Every pending-state method acts
 * on this binding's mDirtyFlags under its lock and then forwards to contentInclude. The row
 * therefore counts as pending while either side is.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import layouts.IncludedLayouts;
import f4.e_2;

public final class BundleIntroVideoBinding extends DetailRowBinding {
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   public BundleIntroVideoBinding(View root) {
      // 5 is one past the highest slot used, description at 4.
      this(root, e_2.mapBindings(root, 5, sIncludes, sViewsWithIds));
   }

   private BundleIntroVideoBinding(View root, Object[] bindings) {
      // Casts follow sViewsWithIds: 2 is divider_top, 3 the title and 4 the description; slot 1 is
      // the included layout.
      super((Object)null, root, (ProgressCardBinding)bindings[1], (TextView)bindings[4], (View)bindings[2], (TextView)bindings[3]);
      this.mDirtyFlags = -1L;
      // Link the included binding back to this one.
      if (this.contentInclude != null) {
         this.contentInclude.containingBinding = this;
      }

      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Replaces the -1 set above with 2 and calls invalidateAll on the include as well.
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.contentInclude.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Only reached when this binding's own flags are clear.
      return this.contentInclude.hasPendingBindings();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      this.contentInclude.executePendingBindings();
   }

   static {
      String[] layoutNames = new String[]{"layout_image_with_icons_text_progress_overlay"};
      int[] indexes = new int[]{1};
      int[] layoutIds = new int[]{R.layout.layout_image_with_icons_text_progress_overlay};
      sIncludes = new IncludedLayouts(5);
      sIncludes.setIncludes(0, indexes, layoutIds, layoutNames);
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.divider_top, 2);
      sViewsWithIds.put(com.appsflyer.R.id.title, 3);
      sViewsWithIds.put(R.id.description, 4);
   }
}
