package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import f4.e_2;

public final class FragmentGenericOnboardingBinding extends TextAndButtonBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   public FragmentGenericOnboardingBinding(View root) {
      // Twelve slots: 0 is the root ConstraintLayout, and 1 to 11 come from sViewsWithIds.
      this(root, e_2.mapBindings(root, 12, null, sViewsWithIds));
   }

   private FragmentGenericOnboardingBinding(View root, Object[] bindings) {
      // Each view goes to the base's field of its role: the title, the image, the description as
      // the subtitle, the start button, start later as the footer and the pill as the caption.
      // Four of them are TextViews, so a swapped index still compiles.
      super((Object)null, root, (TextView)bindings[5], (ImageView)bindings[8], (TextView)bindings[6], (Button)bindings[9], (TextView)bindings[10], (TextView)bindings[4]);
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
      sViewsWithIds.put(R.id.heading_guideline, 1);
      sViewsWithIds.put(R.id.scroll_view, 2);
      sViewsWithIds.put(R.id.heading_container, 3);
      sViewsWithIds.put(R.id.pill, 4);
      // The title and image ids are read from com.appsflyer.R and must equal the ids on the
      // inflated views.
      sViewsWithIds.put(com.appsflyer.R.id.title, 5);
      sViewsWithIds.put(R.id.description, 6);
      sViewsWithIds.put(R.id.image_card_view, 7);
      sViewsWithIds.put(com.appsflyer.R.id.image, 8);
      sViewsWithIds.put(R.id.start_button, 9);
      sViewsWithIds.put(R.id.start_later, 10);
      sViewsWithIds.put(R.id.bottom_margin_guideline, 11);
   }
}
