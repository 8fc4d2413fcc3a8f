/*
 * Binds a layout with no included layouts that has eight id-mapped views in slots 1–8 of a
 * nine-slot array. The public constructor builds that array from the root, and the private one
 * casts each slot into a superclass field. A single dirty flag tracks pending work: invalidateAll
 * sets it and asks for a rebind, hasPendingBindings tests it against zero, and executeBindings
 * only clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class ForYouHeaderBinding extends CardContentBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.sub_title, 2);
    sViewsWithIds.put(com.appsflyer.R.id.title, 3);
    sViewsWithIds.put(R.id.button, 4);
    sViewsWithIds.put(R.id.description, 5);
    sViewsWithIds.put(R.id.disclaimer, 6);
    sViewsWithIds.put(R.id.icon_disclaimer, 7);
    sViewsWithIds.put(R.id.bottom_divider, 8);
  }

  public long mDirtyFlags = -1;

  public ForYouHeaderBinding(View view) {
    // Length 9 is one above slot 8, the highest slot in sViewsWithIds; slot 0 is left for the
    // ConstraintLayout read in the private constructor.
    this(view, mapBindings(view, 9, null, sViewsWithIds));
  }

  private ForYouHeaderBinding(View view, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not in id-table order: slot 8 comes
    // first and slot 1 fifth.
    super(null, view, (View)bindings[8], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[6], (View)bindings[1], (ImageView)bindings[7], (TextView)bindings[2], (TextView)bindings[3]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Moves the flag from its initial -1 to 1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
     synchronized(this) {
       return mDirtyFlags != 0;
     }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
