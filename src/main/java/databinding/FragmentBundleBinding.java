/*
 * Binds a list screen with an included toolbar in slot 1 and a RecyclerView in slot 2 of a
 * three-slot array, with the root ConstraintLayout in slot 0. The static tables are built in the
 * block at the end of the class, which Java runs when the class is initialized, before any
 * constructor reads them. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's flag under its lock and then pass the call to toolbarInclude.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;
import layouts.IncludedLayouts;
import f4.e_2;

public final class FragmentBundleBinding extends RecyclerBinding3 {
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   public FragmentBundleBinding(View root) {
      this(root, e_2.mapBindings(root, 3, sIncludes, sViewsWithIds));
   }

   private FragmentBundleBinding(View root, Object[] bindings) {
      // The superclass takes the RecyclerView before the toolbar, so slot 2 is passed ahead of
      // slot 1; the last argument is null.
      super(root, (RecyclerView)bindings[2], (ToolbarBinding)bindings[1], null);
      // Set after super returns, then replaced by 2 through invalidateAll at the end of the
      // constructor.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Link the included binding back to this one.
      if (this.toolbarInclude != null) {
         this.toolbarInclude.containingBinding = this;
      }

      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      // toolbarInclude is dereferenced without a check here, in hasPendingBindings and in
      // executeBindings, so the layout must contain the toolbar include.
      this.toolbarInclude.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // For example, with mDirtyFlags at 0 and the toolbar still dirty, the result is true.
      return this.toolbarInclude.hasPendingBindings();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      this.toolbarInclude.executePendingBindings();
   }

   static {
      String[] layoutNames = new String[]{"layout_toolbar_left_icon_and_text"};
      int[] indexes = new int[]{1};
      int[] layoutIds = new int[]{R.layout.layout_toolbar_left_icon_and_text};
      sIncludes = new IncludedLayouts(3);
      // Parent slot 0 holds the include at slot 1; the recycler id takes slot 2 below.
      sIncludes.setIncludes(0, indexes, layoutIds, layoutNames);
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.bundle_recycler_view, 2);
   }
}
