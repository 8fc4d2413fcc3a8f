/*
 * Connects the profile screen's inflated view tree to the fields of ScreenContentBaseBinding. Two
 * static tables give each included layout and each view with an id a fixed slot from 0 to 32. The
 * private constructor reads the array returned by mapBindings at those slots and casts each entry
 * into a superclass constructor argument. It then links the 21 child bindings back to this one,
 * tags the root view with this binding and ends by invalidating everything. Pending state is
 * dirtyFlags, read and written in the three overrides only while holding this object's monitor;
 * invalidateAll, executeBindings and hasPendingBindings each handle this binding first and then
 * all 21 children.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

import d9.IncludedLayouts;

/**
 * Data binding for the settings layout.
 */
public final class FragmentProfileBinding extends ScreenContentBaseBinding {
  /**
   * Shared by every instance and filled once in the static block, before any constructor can read
   * it.
   */
  public static final IncludedLayouts includes;

  /**
   * Maps a resource id to the slot its view takes in the bindings array; these slots, 23 to 32,
   * come after every include slot, so no slot is assigned twice.
   */
  public static final SparseIntArray viewIdMap;

  static {
    // The 33 here and the 33 in the mapBindings call must agree, and must stay one above the
    // highest slot, 32.
    includes = new IncludedLayouts(33);
    // One name per included slot, kept in the same order as the layout ids passed next.
    final String[] localLayouts = new String[] {"layout_free_trial_banner"};
    // Slot 0, the root ConstraintLayout, hosts a single include at slot 22, which the constructor
    // casts to FreeTrialBannerBinding.
    includes.setIncludes(0,new int[] {22},
        new int[] {R.layout.layout_free_trial_banner}, localLayouts);
    // Slot 1 hosts twenty includes at slots 2 through 21, paired by position with the layout and
    // name arrays; for example the ninth entry pairs slot 10 with layout_profile_item_with_switch,
    // which the constructor casts to NotificationRowBinding, while plain layout_profile_item slots
    // such as 12 become ProfileItemBinding, so changing a layout here means changing the matching
    // cast too.
    includes.setIncludes(1,new int[] {2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21},
        new int[] {R.layout.layout_profile_item, R.layout.layout_profile_item, R.layout.layout_profile_item, R.layout.layout_profile_item, R.layout.layout_profile_item, R.layout.layout_profile_item, R.layout.layout_profile_item, R.layout.layout_profile_item, R.layout.layout_profile_item_with_switch, R.layout.layout_profile_item_with_switch, R.layout.layout_profile_item, R.layout.layout_profile_item_with_switch, R.layout.layout_profile_item_with_switch, R.layout.layout_profile_item_with_switch, R.layout.layout_profile_item_with_switch, R.layout.layout_profile_item_with_switch, R.layout.layout_profile_item, R.layout.layout_profile_item, R.layout.layout_profile_item, R.layout.layout_profile_item},
        new String[] {"layout_profile_item", "layout_profile_item", "layout_profile_item", "layout_profile_item", "layout_profile_item", "layout_profile_item", "layout_profile_item", "layout_profile_item", "layout_profile_item_with_switch", "layout_profile_item_with_switch", "layout_profile_item", "layout_profile_item_with_switch", "layout_profile_item_with_switch", "layout_profile_item_with_switch", "layout_profile_item_with_switch", "layout_profile_item_with_switch", "layout_profile_item", "layout_profile_item", "layout_profile_item", "layout_profile_item"});
    // SparseIntArray.put replaces an existing key, so a repeated id would keep only its last slot.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.scroll_view, 23);
    viewIdMap.put(R.id.margin_container, 24);
    viewIdMap.put(com.appsflyer.R.id.title, 25);
    viewIdMap.put(R.id.account_title, 26);
    viewIdMap.put(R.id.settings_title, 27);
    viewIdMap.put(R.id.notifications_title, 28);
    viewIdMap.put(R.id.support_title, 29);
    viewIdMap.put(R.id.logout_button, 30);
    viewIdMap.put(R.id.version, 31);
    viewIdMap.put(R.id.toolbar, 32);
  }

  /**
   * The initializer runs after the superclass constructor returns and before the rest of this
   * constructor's body; invalidateAll at the end then replaces the -1.
   */
  public long dirtyFlags = -1L;

  public FragmentProfileBinding(@NonNull final View view) {
    // Every slot the private constructor reads, 0 through 32, must exist in the returned array.
    this(view, mapBindings(view, 33, includes, viewIdMap));
  }

  private FragmentProfileBinding(final View view, final Object[] bindings) {
    // Arguments are positional and must follow the superclass constructor's parameter order; each
    // cast throws ClassCastException if the slot holds another type, for example slot 30, mapped
    // from R.id.logout_button, must hold a Button, and include slots are passed as child binding
    // objects rather than views.
    super(null, view, (TextView) bindings[26], (ProfileItemBinding) bindings[19],
        (LinearLayoutCompat) bindings[1], (NotificationRowBinding) bindings[11],
        (ProfileItemBinding) bindings[9], (NotificationRowBinding) bindings[14],
        (FreeTrialBannerBinding) bindings[22], (ProfileItemBinding) bindings[7],
        (ProfileItemBinding) bindings[18], (Button) bindings[30],
        (NotificationRowBinding) bindings[13], (NotificationRowBinding) bindings[10],
        (TextView) bindings[28], (ProfileItemBinding) bindings[3], (ProfileItemBinding) bindings[4],
        (ProfileItemBinding) bindings[20], (NotificationRowBinding) bindings[17],
        (ScrollView) bindings[23], (TextView) bindings[27], (ProfileItemBinding) bindings[5],
        (TextView) bindings[29], (ProfileItemBinding) bindings[21], (ProfileItemBinding) bindings[12],
        (TextView) bindings[25], (Toolbar) bindings[32], (ProfileItemBinding) bindings[8],
        (ProfileItemBinding) bindings[6], (TextView) bindings[31],
        (NotificationRowBinding) bindings[15], (NotificationRowBinding) bindings[16],
        (ProfileItemBinding) bindings[2]);

    final LinearLayout marginContainer = (LinearLayout) bindings[24];

    // link every included binding back to this one
    if (firstRow != null) {
      firstRow.containingBinding = this;
    }
    // The two include hosts, slot 1 here and slot 0 below, have their tags reset to null once
    // mapping is done.
    this.contentLayout.setTag(null);
    if (secondRow != null) {
      secondRow.containingBinding = this;
    }
    if (thirdRow != null) {
      thirdRow.containingBinding = this;
    }
    if (fourthRow != null) {
      fourthRow.containingBinding = this;
    }
    if (includedCard != null) {
      includedCard.containingBinding = this;
    }
    if (fifthRow != null) {
      fifthRow.containingBinding = this;
    }
    if (sixthRow != null) {
      sixthRow.containingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    if (seventhRow != null) {
      seventhRow.containingBinding = this;
    }
    if (eighthRow != null) {
      eighthRow.containingBinding = this;
    }
    if (ninthRow != null) {
      ninthRow.containingBinding = this;
    }
    if (tenthRow != null) {
      tenthRow.containingBinding = this;
    }
    if (eleventhRow != null) {
      eleventhRow.containingBinding = this;
    }
    if (twelfthRow != null) {
      twelfthRow.containingBinding = this;
    }
    if (thirteenthRow != null) {
      thirteenthRow.containingBinding = this;
    }
    if (fourteenthRow != null) {
      fourteenthRow.containingBinding = this;
    }
    if (fifteenthRow != null) {
      fifteenthRow.containingBinding = this;
    }
    if (sixteenthRow != null) {
      sixteenthRow.containingBinding = this;
    }
    if (seventeenthRow != null) {
      seventeenthRow.containingBinding = this;
    }
    if (bottomRowOne != null) {
      bottomRowOne.containingBinding = this;
    }
    if (bottomRowTwo != null) {
      bottomRowTwo.containingBinding = this;
    }
    if (bottomRowThree != null) {
      bottomRowThree.containingBinding = this;
    }
    // Tagging the root view under R.id.dataBinding lets code that holds only the view get back to
    // this binding.
    view.setTag(R.id.dataBinding, this);
    // Runs last because invalidateAll calls into every child field, so all of them must already be
    // assigned and linked.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // The flag is zeroed before the children are flushed, so an invalidateAll that lands during
    // the flush leaves it nonzero rather than being lost.
    synchronized (this) {
      dirtyFlags = 0L;
    }
    // Each child is called without a null check, so every one of the 21 child fields must be
    // non-null here.
    bottomRowThree.executePendingBindings();
    ninthRow.executePendingBindings();
    tenthRow.executePendingBindings();
    thirteenthRow.executePendingBindings();
    seventeenthRow.executePendingBindings();
    fifthRow.executePendingBindings();
    sixteenthRow.executePendingBindings();
    thirdRow.executePendingBindings();
    eighthRow.executePendingBindings();
    secondRow.executePendingBindings();
    fifteenthRow.executePendingBindings();
    seventhRow.executePendingBindings();
    fourthRow.executePendingBindings();
    bottomRowOne.executePendingBindings();
    bottomRowTwo.executePendingBindings();
    twelfthRow.executePendingBindings();
    sixthRow.executePendingBindings();
    firstRow.executePendingBindings();
    eleventhRow.executePendingBindings();
    fourteenthRow.executePendingBindings();
    includedCard.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Only the flag read happens under the lock; the children are asked after it is released.
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Returns on the first dirty child, so children after it are not queried.
    if (bottomRowThree.hasPendingBindings()) {
      return true;
    }
    if (ninthRow.hasPendingBindings()) {
      return true;
    }
    if (tenthRow.hasPendingBindings()) {
      return true;
    }
    if (thirteenthRow.hasPendingBindings()) {
      return true;
    }
    if (seventeenthRow.hasPendingBindings()) {
      return true;
    }
    if (fifthRow.hasPendingBindings()) {
      return true;
    }
    if (sixteenthRow.hasPendingBindings()) {
      return true;
    }
    if (thirdRow.hasPendingBindings()) {
      return true;
    }
    if (eighthRow.hasPendingBindings()) {
      return true;
    }
    if (secondRow.hasPendingBindings()) {
      return true;
    }
    if (fifteenthRow.hasPendingBindings()) {
      return true;
    }
    if (seventhRow.hasPendingBindings()) {
      return true;
    }
    if (fourthRow.hasPendingBindings()) {
      return true;
    }
    if (bottomRowOne.hasPendingBindings()) {
      return true;
    }
    if (bottomRowTwo.hasPendingBindings()) {
      return true;
    }
    if (twelfthRow.hasPendingBindings()) {
      return true;
    }
    if (sixthRow.hasPendingBindings()) {
      return true;
    }
    if (firstRow.hasPendingBindings()) {
      return true;
    }
    if (eleventhRow.hasPendingBindings()) {
      return true;
    }
    if (fourteenthRow.hasPendingBindings()) {
      return true;
    }
    if (includedCard.hasPendingBindings()) {
      return true;
    }
    // Reached only when this flag is zero and none of the 21 children reported pending work.
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings return true until executeBindings zeroes it.
      dirtyFlags = 2097152L;
    }
    // Children are marked before requestRebind is called, so the rebind covers them as well.
    bottomRowThree.invalidateAll();
    ninthRow.invalidateAll();
    tenthRow.invalidateAll();
    thirteenthRow.invalidateAll();
    seventeenthRow.invalidateAll();
    fifthRow.invalidateAll();
    sixteenthRow.invalidateAll();
    thirdRow.invalidateAll();
    eighthRow.invalidateAll();
    secondRow.invalidateAll();
    fifteenthRow.invalidateAll();
    seventhRow.invalidateAll();
    fourthRow.invalidateAll();
    bottomRowOne.invalidateAll();
    bottomRowTwo.invalidateAll();
    twelfthRow.invalidateAll();
    sixthRow.invalidateAll();
    firstRow.invalidateAll();
    eleventhRow.invalidateAll();
    fourteenthRow.invalidateAll();
    includedCard.invalidateAll();

    requestRebind();
  }
}
