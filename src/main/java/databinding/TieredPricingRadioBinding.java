/*
 * Binds a tiered pricing card: ten mapped slots go to CardListBinding, and the final fields give
 * the same views plan-related names. A dirty flag under the instance lock tracks pending work:
 * invalidateAll sets it and calls requestRebind, hasPendingBindings tests it, and executeBindings
 * clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import f4.e_2;

public final class TieredPricingRadioBinding extends CardListBinding {
   /**
    * Filled in the static block at the end of the class. Static initialization runs before any
    * instance is built, so the block's position does not matter.
    */
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   /**
    * The card's views by what they show: the plan name (title), the discount block (pricing) with
    * the base price struck through (actual_price) and the new price (new_price), the single price
    * (single_price), the billing period (weekly_price), the description and the check icon
    * (selected_icon). They are the same views as the CardListBinding fields.
    */
   public final TextView planName;
   public final ConstraintLayout discountContainer;
   public final TextView basePrice;
   public final TextView newPrice;
   public final TextView price;
   public final TextView billingPeriod;
   public final TextView description;
   public final ImageView radioIcon;

   public TieredPricingRadioBinding(View root) {
      // 10 is one past the highest index, 9 (weekly_price).
      this(root, e_2.mapBindings(root, 10, null, sViewsWithIds));
   }

   private TieredPricingRadioBinding(View root, Object[] bindings) {
      // The super order is not the id order. For example, slot 6 (actual_price) is the first view
      // passed and slot 3 (title) is the ninth.
      super((Object)null, root, (TextView)bindings[6], (CardView)bindings[1], (TextView)bindings[8], (ConstraintLayout)bindings[0], (TextView)bindings[7], (ConstraintLayout)bindings[5], (ImageView)bindings[2], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[9]);
      // Each alias copies the inherited field's current reference. It holds whatever
      // CardListBinding stored and does not follow any later reassignment of that field.
      this.planName = this.footerView;
      this.discountContainer = this.rightLayout;
      this.basePrice = this.titleView;
      this.newPrice = this.detailView;
      this.price = this.valueView;
      this.billingPeriod = this.captionView;
      this.description = this.subtitleView;
      this.radioIcon = this.rightIcon;
      // -1 marks every bit dirty; invalidateAll right after it narrows the value to 1.
      this.mDirtyFlags = -1L;
      this.leftLayout.setTag((Object)null);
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
         // Both -1 and 1 count as pending; in this class only executeBindings brings the flag back
         // to 0.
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
      sViewsWithIds.put(R.id.card_view, 1);
      sViewsWithIds.put(R.id.selected_icon, 2);
      sViewsWithIds.put(com.appsflyer.R.id.title, 3);
      sViewsWithIds.put(R.id.single_price, 4);
      sViewsWithIds.put(R.id.pricing, 5);
      sViewsWithIds.put(R.id.actual_price, 6);
      sViewsWithIds.put(R.id.new_price, 7);
      sViewsWithIds.put(R.id.description, 8);
      sViewsWithIds.put(R.id.weekly_price, 9);
   }
}
