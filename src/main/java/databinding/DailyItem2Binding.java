/*
 * Binds a nine-slot item layout to fields and tracks, under the instance lock, whether a rebind is
 * pending. The public constructor maps the root into an array. The private constructor casts the
 * slots into the base class and keeps slot 0 as container. After that, one long of dirty flags
 * links the methods: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appsflyer.R;
import f4.e_2;

public final class DailyItem2Binding extends SeparatorBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   public final FrameLayout container;

   public DailyItem2Binding(View root) {
      this(root, e_2.mapBindings(root, 9, null, sViewsWithIds));
   }

   private DailyItem2Binding(View root, Object[] bindings) {
      // The slot order differs from the argument order: the base class gets author_duration (6),
      // date (2), header (4), month (3), overlay (8) and title (5), following the puts below.
      super((Object)null, root, (TextView)bindings[6], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[3], (View)bindings[8], (TextView)bindings[5]);
      // -1 is nonzero, so it counts as pending until invalidateAll below replaces it with 1.
      this.mDirtyFlags = -1L;
      this.container = (FrameLayout)bindings[0];
      this.container.setTag((Object)null);
      // Storing the binding under the dataBinding key lets code that holds only the root view find
      // this object.
      root.setTag(com.daltetia.android.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      // requestRebind runs after the synchronized block, when the flag already reads 1.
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
      // Slots 1 to 8 are assigned here, and slot 0, which has no id, is cast to the container
      // FrameLayout.
      sViewsWithIds.put(R.id.image, 1);
      sViewsWithIds.put(com.daltetia.android.R.id.date, 2);
      sViewsWithIds.put(com.daltetia.android.R.id.month, 3);
      sViewsWithIds.put(com.daltetia.android.R.id.header, 4);
      sViewsWithIds.put(R.id.title, 5);
      sViewsWithIds.put(com.daltetia.android.R.id.author_duration, 6);
      sViewsWithIds.put(com.daltetia.android.R.id.play, 7);
      sViewsWithIds.put(com.daltetia.android.R.id.overlay, 8);
   }
}
