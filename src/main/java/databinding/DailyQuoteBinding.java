/*
 * Binds an eleven-slot quote layout. The public constructor maps the root through e_2.l1 into an
 * array, and the private one casts slots by the indices in viewIdMap before handing the text,
 * animation, share and skip views to the base class. It then clears the root container's plain
 * tag, registers itself on the root under the dataBinding key and calls invalidateAll. One long of
 * dirty flags, guarded by the instance lock, links invalidateAll (sets 1 and requests a rebind),
 * hasPendingBindings (nonzero check) and executeBindings (clears to 0).
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.R;

import f4.e_2;

public final class DailyQuoteBinding extends AnimatedItemBinding {
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.start_margin_guideline, 1);
      viewIdMap.put(R.id.end_margin_guideline, 2);
      viewIdMap.put(R.id.quote_top_guideline, 3);
      viewIdMap.put(R.id.quote_bottom_guideline, 4);
      viewIdMap.put(com.appsflyer.R.id.text, 5);
      viewIdMap.put(R.id.author, 6);
      viewIdMap.put(R.id.share_quote, 7);
      viewIdMap.put(R.id.loading, 8);
      viewIdMap.put(R.id.tap_to_skip_barrier, 9);
      viewIdMap.put(R.id.tap_to_skip, 10);
    }

  /**
   * Field initializers run right after the super call, so -1 is in place before the constructor
   * body and is replaced by 1 in invalidateAll.
   */
  public long dirtyFlags = -1L;

  public DailyQuoteBinding(View _root) {
    this(_root, e_2.l1(_root, 11, null, viewIdMap));
  }

  private DailyQuoteBinding(View _root, Object[] bindings) {
    // Example of the slot mapping: author is at 6, loading at 8, share_quote at 7, tap_to_skip at
    // 10 and text at 5, matching the puts above.
    super(null, _root, (TextView) bindings[6], (LottieAnimationView) bindings[8],
        (ImageView) bindings[7], (TextView) bindings[10], (TextView) bindings[5]);
    // Guidelines and the barrier are only type-checked, not kept.
    final Guideline endMarginGuideline = (Guideline) bindings[2];
    final Guideline quoteBottomGuideline = (Guideline) bindings[4];
    final Guideline quoteTopGuideline = (Guideline) bindings[3];
    final Guideline startMarginGuideline = (Guideline) bindings[1];
    final Barrier tapToSkipBarrier = (Barrier) bindings[9];
    ((ConstraintLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x1L;
    }
    // Called after leaving the lock, when the flag already reads 1.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
