/*
 * Binds the reminder-settings screen's views into ReminderSettingsBinding through a 12-slot array:
 * root slot 0 hosts two includes at slots 1 and 2, and views with ids take slots 3 to 11. The
 * constructor casts slots into superclass arguments, links both included bindings back through
 * their owner field, tags the root view and invalidates. Each of the three binding methods applies
 * to mDirtyFlags under this object's monitor and then to both included bindings.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.radio.MCMultiSelectRadioGroup;

import f4.e_2;
import layouts.IncludedLayouts;

public final class FragmentProfileNotificationBinding extends ReminderSettingsBinding {
  public static final IncludedLayouts sIncludes;

  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(12);
    String[] layoutNames = new String[]{"layout_time_selection_button", "layout_switch_with_text"};
    // Slot 1 gets layout_time_selection_button and slot 2 layout_switch_with_text; the constructor
    // casts them to TitledIconBinding and AbstractSwitchBinding, so each pair must change
    // together.
    sIncludes.setIncludes(0, new int[] {1,2}, new int[] {R.layout.layout_time_selection_button,R.layout.layout_switch_with_text}, layoutNames);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.start_margin_guideline, 3);
    sViewsWithIds.put(R.id.end_margin_guideline, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.toolbar_divider, 6);
    sViewsWithIds.put(com.appsflyer.R.id.title, 7);
    sViewsWithIds.put(R.id.description, 8);
    sViewsWithIds.put(R.id.days_radio_group, 9);
    sViewsWithIds.put(R.id.set_button, 10);
    // Slot 11 is the highest, which is why 12 is passed as the slot count.
    sViewsWithIds.put(R.id.simpleTimePicker, 11);
  }

  /**
   * Replaced by 4 when the constructor ends in invalidateAll.
   */
  public long mDirtyFlags = -1;

  public FragmentProfileNotificationBinding(View view) {
    this(view, mapBindings(view, 12, sIncludes, sViewsWithIds));
  }

  private FragmentProfileNotificationBinding(View view, Object[] bindings) {
    // Positional arguments; the fourth is passed as null, and slots 3 and 4, the margin
    // guidelines, are not passed at all.
    super(null, view, (MCMultiSelectRadioGroup)bindings[9], (TextView)bindings[8], (TitledIconBinding)bindings[1], null, (TimePicker)bindings[11], (UnderlinedButton)bindings[10], (TextView)bindings[7], (Toolbar)bindings[5], (View)bindings[6], (AbstractSwitchBinding)bindings[2]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // included layouts report back to this binding
    e_2 included = this.repeatPicker;
    if (included != null) {
      included.owner = this;
    }

    included = this.oftenPicker;
    if (included != null) {
      included.owner = this;
    }

    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    oftenPicker.executePendingBindings();
    repeatPicker.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Checks its own flag first, then the two included bindings, and returns on the first true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (oftenPicker.hasPendingBindings()) {
      return true;
    }
    if (repeatPicker.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any nonzero value reads as pending until executeBindings sets it back to zero.
      mDirtyFlags = 4;
    }
    oftenPicker.invalidateAll();
    repeatPicker.invalidateAll();
    requestRebind();
  }
}
