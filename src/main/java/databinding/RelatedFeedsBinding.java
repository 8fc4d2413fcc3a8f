/*
 * Binds a layout holding a radio group of five included tab bindings, a horizontal scroll view and
 * an icon, and spreads each dirty-state call over those tabs. The public constructor gets a
 * nine-slot array from e_2.l1, and the private one casts the slots, links each non-null tab back
 * through mContainingBinding, tags the root and ends with invalidateAll. hasPendingBindings and
 * invalidateAll combine the own flag with each tab's state, while executeBindings clears the own
 * flag and then calls f1 on each tab.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

import d9.IncludedLayouts;
import f4.e_2;

public final class RelatedFeedsBinding extends RadioOptionsBinding {
  public static final IncludedLayouts includedLayouts;
  public static final SparseIntArray viewIdMap;

  static {
      // Nine slots, 0 to 8: the five included tab layouts take slots 2 to 6, registered by the W
      // call whose first argument is 1, and the two ids in viewIdMap take slots 7 and 8.
      includedLayouts = new IncludedLayouts(9);
      final String[] includeTags = new String[5];
      includeTags[0] = "item_generic_feed_tab_radio";
      includeTags[1] = "item_generic_feed_tab_radio";
      includeTags[2] = "item_generic_feed_tab_radio";
      includeTags[3] = "item_generic_feed_tab_radio";
      includeTags[4] = "item_generic_feed_tab_radio";
      includedLayouts.W(1, new int[]{2, 3, 4, 5, 6}, new int[] {R.layout.item_generic_feed_tab_radio, R.layout.item_generic_feed_tab_radio, R.layout.item_generic_feed_tab_radio, R.layout.item_generic_feed_tab_radio, R.layout.item_generic_feed_tab_radio}, includeTags);
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.related_feeds_hor_scroll_view, 7);
      viewIdMap.put(R.id.icon_profile, 8);
    }

  /**
   * Starts with all bits set, so pending work is reported even before the constructor's closing
   * invalidateAll call replaces the value with 0x20.
   */
  public long dirtyFlags = -1L;

  public RelatedFeedsBinding(View _root) {
    this(_root, e_2.l1(_root, 9, includedLayouts, viewIdMap));
  }

  private RelatedFeedsBinding(View _root, Object[] bindings) {
    // Arguments do not follow slot order: slot 6 is the first view after the root, and slot 8,
    // mapped from R.id.icon_profile, is cast to ImageView. An index that points at a view of
    // another type throws ClassCastException here.
    super(null, _root, (RadioButtonBinding) bindings[6], (RadioButtonBinding) bindings[5],
        (ImageView) bindings[8], (RadioButtonBinding) bindings[2], (RadioGroup) bindings[1],
        (HorizontalScrollView) bindings[7], (RadioButtonBinding) bindings[4],
        (RadioButtonBinding) bindings[3]);
    // Included tab bindings are attached to this binding.
    if(this.fifthOption != null) {
      this.fifthOption.mContainingBinding = this;
    }
    if(this.fourthOption != null) {
      this.fourthOption.mContainingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    if(this.firstOption != null) {
      this.firstOption.mContainingBinding = this;
    }
    this.radioGroup.setTag(null);
    if(this.thirdOption != null) {
      this.thirdOption.mContainingBinding = this;
    }
    if(this.secondOption != null) {
      this.secondOption.mContainingBinding = this;
    }
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // 0x20 is the single bit 32; hasPendingBindings only needs the value to be nonzero.
          dirtyFlags = 0x20L;
    }
    firstOption.invalidateAll();
    secondOption.invalidateAll();
    thirdOption.invalidateAll();
    fourthOption.invalidateAll();
    fifthOption.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when the own flag is 0. The tabs are asked in order, first to fifth, and the
    // first one with pending work ends the search.
    if (firstOption.hasPendingBindings()) {
      return true;
    }
    if (secondOption.hasPendingBindings()) {
      return true;
    }
    if (thirdOption.hasPendingBindings()) {
      return true;
    }
    if (fourthOption.hasPendingBindings()) {
      return true;
    }
    if (fifthOption.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    firstOption.f1();
    secondOption.f1();
    thirdOption.f1();
    fourthOption.f1();
    fifthOption.f1();
  }
}
