/*
 * Binds a player control layout. e_2.mapBindings fills a six-slot array, with slots 1 to 5 placed
 * by id through sViewsWithIds and slot 0 the ConstraintLayout. The private constructor hands four
 * slots to ImageOverlayBinding. One dirty bit is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings, which changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import f4.e_2;

public final class PlayerControlsBinding5 extends ImageOverlayBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   public PlayerControlsBinding5(View root) {
      this(root, e_2.mapBindings(root, 6, null, sViewsWithIds));
   }

   private PlayerControlsBinding5(View root, Object[] bindings) {
      // Slots go in the order 5, 4, 3, 1 (exo_ffwd, exo_pause, exo_rew, progress). The casts
      // require the first three to be ImageViews and progress a TextView; otherwise construction
      // throws ClassCastException.
      super((Object)null, root, (ImageView)bindings[5], (ImageView)bindings[4], (ImageView)bindings[3], (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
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
      sViewsWithIds.put(R.id.progress, 1);
      sViewsWithIds.put(R.id.pause_layout, 2);
      sViewsWithIds.put(R.id.exo_rew, 3);
      sViewsWithIds.put(R.id.exo_pause, 4);
      sViewsWithIds.put(R.id.exo_ffwd, 5);
   }
}
