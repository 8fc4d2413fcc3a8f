/*
 * Binds a details section with a background, a separator image, a play button, a title and an
 * included share-prompt card, and combines its own dirty flag with the included binding's. The
 * constructor casts the seven slots from e_2.mapBindings, links the include back through
 * containingBinding, tags the root and calls invalidateAll. invalidateAll sets the own flag to 2,
 * invalidates the include and requests a rebind; hasPendingBindings checks both flags, and
 * executeBindings clears the own flag and has the include execute its pending bindings.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import layouts.IncludedLayouts;
import f4.e_2;

public final class SingleDetailsDescriptionBinding extends ConstraintItemBinding {
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   public SingleDetailsDescriptionBinding(View root) {
      this(root, e_2.mapBindings(root, 7, sIncludes, sViewsWithIds));
   }

   private SingleDetailsDescriptionBinding(View root, Object[] bindings) {
      // Slot 2 holds the included item_share_prompt binding, typed as ButtonCardLayoutBinding,
      // which is the superclass of SharePromptItemBinding in this package.
      super((Object)null, root, (View)bindings[4], (ImageView)bindings[3], (Button)bindings[5], (ButtonCardLayoutBinding)bindings[2], (TextView)bindings[6], (ConstraintLayout)bindings[1]);
      // The value -1 holds only until invalidateAll at the end of the constructor sets it to 2.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Link the included binding back to this one.
      if (this.progressInclude != null) {
         this.progressInclude.containingBinding = this;
      }

      this.containerLayout.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.progressInclude.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Reached only when the own flag is 0.
      return this.progressInclude.hasPendingBindings();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      this.progressInclude.executePendingBindings();
   }

   static {
      String[] layoutNames = new String[]{"item_share_prompt"};
      int[] indexes = new int[]{2};
      int[] layoutIds = new int[]{R.layout.item_share_prompt};
      sIncludes = new IncludedLayouts(7);
      sIncludes.setIncludes(1, indexes, layoutIds, layoutNames);
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.curved_background_separator, 3);
      sViewsWithIds.put(R.id.covered_background, 4);
      sViewsWithIds.put(R.id.play_button, 5);
      sViewsWithIds.put(com.appsflyer.R.id.title, 6);
   }
}
