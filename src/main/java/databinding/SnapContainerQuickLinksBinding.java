/*
 * Binds a GridLayout that holds five included layouts, three quick-link cards and two course rows,
 * and has no views mapped by id. The private constructor stores each included binding in a final
 * field and points its mContainingBinding at this, then tags the root and calls invalidateAll.
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding's own dirty word
 * and then the five children in the same order.
 */
package databinding;

import app.databinding.*;

import android.view.View;
import android.widget.GridLayout;

import com.daltetia.android.R;

import d9.IncludedLayouts;
import f4.e_2;

public final class SnapContainerQuickLinksBinding extends SimpleBinding {
  /**
   * Six slots: slot 0 is the grid and slots 1 to 5 are the includes, matching the 6 passed to
   * e_2.l1.
   */
  public static final IncludedLayouts includedLayouts;

  static {
      includedLayouts = new IncludedLayouts(6);
      final String[] includeTags = new String[5];
      includeTags[0] = "item_quick_link";
      includeTags[1] = "item_quick_link";
      includeTags[2] = "item_quick_link";
      includeTags[3] = "item_course";
      includeTags[4] = "item_course";
      // The tag strings line up index by index with the layout ids and with slots 1 to 5, so a
      // change to one array has to be matched in the others.
      includedLayouts.W(0, new int[]{1, 2, 3, 4, 5}, new int[] {R.layout.item_quick_link, R.layout.item_quick_link, R.layout.item_quick_link, R.layout.item_course, R.layout.item_course}, includeTags);
    }

  public final CardBinding quickLinkOne;
  public final CardBinding quickLinkTwo;
  public final ImageRowBinding courseOne;
  public final CardBinding quickLinkThree;
  public final ImageRowBinding courseTwo;
  // variables
  public long dirtyFlags = -1L;

  public SnapContainerQuickLinksBinding(View _root) {
    this(_root, e_2.l1(_root, 6, includedLayouts, null));
  }

  private SnapContainerQuickLinksBinding(View _root, Object[] bindings) {
    super(_root, 0, null);
    this.quickLinkOne = (CardBinding) bindings[1];
    if(this.quickLinkOne != null) {
      this.quickLinkOne.mContainingBinding = this;
    }
    final GridLayout gridLayout = (GridLayout) bindings[0];
    gridLayout.setTag(null);
    this.quickLinkTwo = (CardBinding) bindings[2];
    if(this.quickLinkTwo != null) {
      this.quickLinkTwo.mContainingBinding = this;
    }
    this.quickLinkThree = (CardBinding) bindings[3];
    if(this.quickLinkThree != null) {
      this.quickLinkThree.mContainingBinding = this;
    }
    this.courseOne = (ImageRowBinding) bindings[4];
    if(this.courseOne != null) {
      this.courseOne.mContainingBinding = this;
    }
    this.courseTwo = (ImageRowBinding) bindings[5];
    if(this.courseTwo != null) {
      this.courseTwo.mContainingBinding = this;
    }
    _root.setTag(R.id.dataBinding, this);
    // Has to stay after all five field assignments, because invalidateAll calls each child
    // directly and a final field not yet assigned would still be null.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x1L;
    }
    quickLinkOne.invalidateAll();
    quickLinkTwo.invalidateAll();
    quickLinkThree.invalidateAll();
    courseOne.invalidateAll();
    courseTwo.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // The own flag is checked first; children are asked only when it is 0, and the first child
      // reporting work ends the search.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (quickLinkOne.hasPendingBindings()) {
      return true;
    }
    if (quickLinkTwo.hasPendingBindings()) {
      return true;
    }
    if (quickLinkThree.hasPendingBindings()) {
      return true;
    }
    if (courseOne.hasPendingBindings()) {
      return true;
    }
    if (courseTwo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Cleared under the lock before f1 is called on each child in turn.
      this.dirtyFlags = 0;
    }
    quickLinkOne.f1();
    quickLinkTwo.f1();
    quickLinkThree.f1();
    courseOne.f1();
    courseTwo.f1();
  }
}
