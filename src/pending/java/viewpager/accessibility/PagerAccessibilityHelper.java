/*
 * Supplies accessibility data and page actions for a ViewPager2. populateNodeInfo describes the
 * pager as a one-row or one-column collection with scroll actions, fillItemNodeInfo places each
 * page in that grid, and performPageAction turns those scroll actions into a target item.
 * addPageActions rebuilds the page left, right, up and down actions from v, the item count, the
 * orientation and the layout direction, and registerAdapter calls it. attachToRecyclerView must
 * run before registerAdapter, because it creates the adapterObserver that registration hands to
 * the adapter.
 */
package viewpager.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import a11y.AccessibilityProviderBase;

import app.handlers.ActionHandler;

import callbacks.EmptyCallback;

import compat.ViewCompat;

import nodeinfo.ItemInfoFactory;
import nodeinfo.NodeAction;
import nodeinfo.NodeInfoWrapper;

import video.ValueWrapper;

/** ViewPager2's helper class to write members related to accessibility. */
public final class PagerAccessibilityHelper extends AccessibilityProviderBase {

  public final ViewPager2 pager;
  /**
   * Stays null until attachToRecyclerView assigns it.
   */
  public AdapterDataObserver adapterObserver;
  /**
   * Bound in addPageActions as the handler for the next-page action.
   */
  public final EmptyCallback pendingAction = new EmptyCallback(this, 28);
  /**
   * Bound in addPageActions as the handler for the previous-page action.
   */
  public final ActionHandler actionHandler = new ActionHandler(this);

  public PagerAccessibilityHelper(ViewPager2 pager) {
    super(pager);
    this.pager = pager;
  }

  /**
   * addPageActions reads pager.getAdapter(), not this argument, so the actions reflect whatever
   * adapter the pager holds at the time of the call.
   */
  public final void registerAdapter(RecyclerView.Adapter adapter) {
    addPageActions();
    if (adapter != null) {
      adapter.registerAdapterDataObserver(adapterObserver);
    }
  }

  /**
   * Unregisters whichever observer adapterObserver holds now, which is a different one if
   * attachToRecyclerView ran again after registration.
   */
  public final void unregisterAdapter(RecyclerView.Adapter adapter) {
    if (adapter != null) {
      adapter.unregisterAdapterDataObserver(adapterObserver);
    }
  }

  public final void attachToRecyclerView(RecyclerView rvAtomic) {
    // The pager, not the inner RecyclerView, is exposed to accessibility services.
    rvAtomic.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

    // Each call builds a fresh observer, so an adapter registered earlier keeps the previous one.
    adapterObserver = new AdapterDataObserver(this, 1);
    // Only the AUTO default is raised to YES. An importance the app set explicitly is left alone.
    if (pager.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
      pager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }
  }

  /**
   * Vertical pagers report itemCount rows by one column and horizontal ones one row by itemCount
   * columns, while no adapter gives 0 by 0. For example, 5 horizontal pages give 1 row and 5
   * columns.
   */
  public final void populateNodeInfo(AccessibilityNodeInfo infoMedia) {
    NodeInfoWrapper info = new NodeInfoWrapper(infoMedia);
    int colCount = 0;
    int rowCount = 0;
    if (pager.getAdapter() != null) {
      if (pager.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
        rowCount = pager.getAdapter().getItemCount();
        colCount = 1;
      } else {
        colCount = pager.getAdapter().getItemCount();
        rowCount = 1;
      }
    }
    info.setCollectionInfo(ValueWrapper.obtainCollectionInfo(rowCount, colCount, 0));
    RecyclerView.Adapter adapter = pager.getAdapter();
    if (adapter == null) {
      return;
    }
    int adapterCount = adapter.getItemCount();
    // With no items, or with i0 false, only the collection info is set and no scroll action is
    // added.
    if (adapterCount == 0 || !pager.i0) {
      return;
    }
    // With 5 items, v of 0 adds only forward, v of 4 only backward, and v of 2 both.
    if (pager.v > 0) {
      info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
    }
    if (pager.v < adapterCount - 1) {
      info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
    }
    info.setScrollable(true);
  }

  /**
   * Whatever RecyclerView.LayoutManager.H returns for host becomes the row index in vertical
   * pagers or the column index in horizontal ones. The other index stays 0 and the remaining
   * arguments are fixed.
   */
  public final void fillItemNodeInfo(View host, NodeInfoWrapper info) {
    int rowIndex = 0;
    int colIndex = 0;
    if (pager.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
      rowIndex = RecyclerView.LayoutManager.H(host);
    }
    if (pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
      colIndex = RecyclerView.LayoutManager.H(host);
    }
    info.setCollectionItemInfo(ItemInfoFactory.create(rowIndex, 1, colIndex, false, 1));
  }

  /**
   * Maps scroll backward or forward to one item before or after getCurrentItem. Any other action
   * throws IllegalStateException, and the arguments bundle is never read.
   */
  public final void performPageAction(int action, Bundle arguments) {
    int target;
    if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
      target = pager.getCurrentItem() - 1;
    } else if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
      target = pager.getCurrentItem() + 1;
    } else {
      throw new IllegalStateException();
    }

    // target is not clamped here, so a backward action at item 0 passes -1 to b. Nothing is passed
    // at all when i0 is false.
    if (pager.i0) {
      pager.b(target);
    }
  }

  /**
   * Events are attributed to the pager itself rather than the inner list, under the androidx
   * ViewPager class name.
   */
  public final void populateEvent(AccessibilityEvent event) {
    event.setSource(pager);
    event.setClassName("androidx.viewpager.widget.ViewPager");
  }

  /**
   * All four page actions are removed first, so no action from an earlier state survives. At most
   * two are then added back.
   */
  public final void addPageActions() {
    ViewPager2 pager = this.pager;
    // Each removal is followed by notifyAccessibilityStateChanged so the change is announced.
    ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageLeft);
    ViewCompat.notifyAccessibilityStateChanged(pager, 0);
    ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageRight);
    ViewCompat.notifyAccessibilityStateChanged(pager, 0);
    ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageUp);
    ViewCompat.notifyAccessibilityStateChanged(pager, 0);
    ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageDown);
    ViewCompat.notifyAccessibilityStateChanged(pager, 0);

    // No adapter, no items, or i0 false each leave the pager with no page actions.
    if (pager.getAdapter() == null) {
      return;
    }

    int adapterCount = pager.getAdapter().getItemCount();
    if (adapterCount == 0) {
      return;
    }

    if (!pager.i0) {
      return;
    }

    if (pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
      // When U.C() reports RTL, left and right swap roles. For example, RTL with v 0 of 3 items
      // offers only page-left, bound to pendingAction.
      boolean isRtl = pager.U.C() == RecyclerView.LAYOUT_DIRECTION_RTL;
      int nextRes = isRtl ? android.R.id.accessibilityActionPageLeft
          : android.R.id.accessibilityActionPageRight;
      int previousRes = isRtl ? android.R.id.accessibilityActionPageRight
          : android.R.id.accessibilityActionPageLeft;

      if (pager.v < adapterCount - 1) {
        ViewCompat.replaceAccessibilityAction(pager, new NodeAction(nextRes, (String) null), pendingAction);
      }
      if (pager.v > 0) {
        ViewCompat.replaceAccessibilityAction(pager, new NodeAction(previousRes, (String) null), actionHandler);
      }
    } else {
      // Vertical pagers use page-down for the next item and page-up for the previous one, with the
      // same two handlers.
      if (pager.v < adapterCount - 1) {
        ViewCompat.replaceAccessibilityAction(pager,
            new NodeAction(android.R.id.accessibilityActionPageDown, (String) null), pendingAction);
      }
      if (pager.v > 0) {
        ViewCompat.replaceAccessibilityAction(pager,
            new NodeAction(android.R.id.accessibilityActionPageUp, (String) null), actionHandler);
      }
    }
  }
}
