/*
 * Binds a meditation-experience form. Its layout has no skip view, so it maps ten slots instead of
 * eleven. The private constructor passes the description, radio group, title and toolbar to
 * RadioGroupToolbarBinding, tags the root and calls invalidateAll. A dirty flag under the instance
 * monitor links invalidateAll, hasPendingBindings and executeBindings.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.radio.MCRadioGroup;
import f4.e_2;

public final class FragmentSelectMeditationExperienceBinding extends RadioGroupToolbarBinding {
   public static final SparseIntArray sViewsWithIds;
   /**
    * Has no initializer, so it is 0 until the constructor assigns -1 after super returns;
    * invalidateAll then sets it to 1.
    */
   public long mDirtyFlags;

   public FragmentSelectMeditationExperienceBinding(View root) {
      // The count 10 covers slots 0 to 9, one fewer than the forms that include a skip view.
      this(root, e_2.mapBindings(root, 10, null, sViewsWithIds));
   }

   private FragmentSelectMeditationExperienceBinding(View root, Object[] bindings) {
      // Description 8, radio group 9, title 7 and toolbar 3 go to the superclass; there is no skip
      // argument.
      super((Object)null, root, (TextView)bindings[8], (MCRadioGroup)bindings[9], (TextView)bindings[7], (Toolbar)bindings[3]);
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

      // requestRebind is called after leaving the synchronized block.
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
      // Clears the flag, so hasPendingBindings returns false until invalidateAll runs again.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   static {
      // Without skip, every id after toolbar sits one slot lower than in the other radio forms;
      // for example, scroll_view is 4 here rather than 5.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.start_margin_guideline, 1);
      sViewsWithIds.put(R.id.end_margin_guideline, 2);
      sViewsWithIds.put(R.id.toolbar, 3);
      sViewsWithIds.put(R.id.scroll_view, 4);
      sViewsWithIds.put(com.appsflyer.R.id.container, 5);
      sViewsWithIds.put(R.id.heading_guideline, 6);
      sViewsWithIds.put(com.appsflyer.R.id.title, 7);
      sViewsWithIds.put(R.id.description, 8);
      sViewsWithIds.put(R.id.radio_group, 9);
   }
}
