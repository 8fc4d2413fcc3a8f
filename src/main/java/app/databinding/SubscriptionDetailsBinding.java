/*
 * Concrete binding for a form: mapBindings fills a 22-slot array from the inflated view, and the
 * private constructor passes the views in FormInputBinding's parameter order. No variables are
 * bound. mDirtyFlags starts at -1, becomes 1 when the constructor calls invalidateAll, which also
 * requests a rebind, and drops to 0 when executeBindings runs. hasPendingBindings treats any
 * nonzero value as pending. Each access to the flag sits inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daltetia.android.R;

public final class SubscriptionDetailsBinding extends FormInputBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 21, with the root at 0, hence the bindings array size of 22.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.start_margin_guideline, 1);
    sViewsWithIds.put(R.id.end_margin_guideline, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.toolbar_divider, 4);
    sViewsWithIds.put(R.id.scroll_view, 5);
    sViewsWithIds.put(R.id.scroll_container, 6);
    sViewsWithIds.put(com.appsflyer.R.id.title, 7);
    sViewsWithIds.put(R.id.plan_layout, 8);
    sViewsWithIds.put(R.id.plan, 9);
    sViewsWithIds.put(R.id.valid_until_layout, 10);
    sViewsWithIds.put(R.id.valid_until, 11);
    sViewsWithIds.put(R.id.renewal_title, 12);
    sViewsWithIds.put(R.id.renews_on_layout, 13);
    sViewsWithIds.put(R.id.renews_on, 14);
    sViewsWithIds.put(R.id.amount_layout, 15);
    sViewsWithIds.put(R.id.amount, 16);
    sViewsWithIds.put(R.id.manager_on_google_play_button, 17);
    sViewsWithIds.put(R.id.name_layout, 18);
    sViewsWithIds.put(R.id.phone_layout, 19);
    sViewsWithIds.put(R.id.title_text, 20);
    sViewsWithIds.put(R.id.helper_text, 21);
  }

  /**
   * The three overrides below read and write this under the object's lock; the starting -1 also
   * counts as pending.
   */
  public long mDirtyFlags = -1;

  public SubscriptionDetailsBinding(View view) {
    this(view, mapBindings(view, 22, null, sViewsWithIds));
  }

  private SubscriptionDetailsBinding(View view, Object[] bindings) {
    // Slots 1, 2, 5, 6, 8 and 10 are mapped but not passed on, so they have no field. Each cast
    // must match its slot's view type. The plan, valid until, amount and renewal date views (9,
    // 11, 16, 14) are passed twice: as the form's inputs and as the subscription info rows.
    super(null, view, (TextInputEditText)bindings[16], (TextInputLayout)bindings[15], (Button)bindings[17], (TextInputEditText)bindings[9], (TextView)bindings[12], (TextInputEditText)bindings[14], (TextInputLayout)bindings[13], (TextView)bindings[7], (Toolbar)bindings[3], (View)bindings[4], (TextInputEditText)bindings[11], (TextInputLayout)bindings[18], (TextInputLayout)bindings[19], (TextView)bindings[20], (TextView)bindings[21], (TextView)bindings[9], (TextView)bindings[11], (TextView)bindings[16], (TextView)bindings[14]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Slot 0 is the root, cast to ConstraintLayout, so the layout's root must be one; its plain
    // tag is cleared, and this line stores the binding on the view under the dataBinding key.
    view.setTag(R.id.dataBinding, this);
    // Runs last, after super has set every field, so the flag becomes 1 and a rebind is requested
    // only on a fully built binding.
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
    // Called after the synchronized block ends, so the lock is not held while the rebind is
    // requested.
    requestRebind();
  }
}
