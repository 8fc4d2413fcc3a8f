/*
 * Binds a details header with a type label, ratings, share and favourite icons, a title, an
 * expandable description, a duration radio group, a default-duration label, a divider and one
 * included offline-download binding. The public constructor gets a 14-slot array from e_2.l1, and
 * the private one casts the slots, links the include through its Z field, tags the root and calls
 * j1. Each dirty-state method handles the own flag first and then switchRow: j1 sets the flag to 2
 * and calls switchRow.j1 before m1, e1 clears the flag and calls switchRow.f1, and i1 checks both.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.radio.MCRadioGroup;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

import d9.u_2;
import f4.e_2;

public final class SingleDetailsHeaderBinding extends SettingsToggleBindingBase {

    public static final u_2 includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        // Fourteen slots: slot 0 is the root container, slot 1 the included
        // layout_offline_download binding, and slots 2 to 13 the ids below.
        includes = new u_2(14);
        includes.W(0, new int[] { 1 }, new int[] { R.layout.layout_offline_download }, new String[] { "layout_offline_download" });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.type, 2);
        viewsWithIds.put(R.id.ratings_text, 3);
        viewsWithIds.put(R.id.ratings_icon, 4);
        viewsWithIds.put(R.id.icon_share, 5);
        viewsWithIds.put(R.id.icon_favorite, 6);
        viewsWithIds.put(com.appsflyer.R.id.title, 7);
        viewsWithIds.put(R.id.description, 8);
        viewsWithIds.put(R.id.show_more, 9);
        viewsWithIds.put(R.id.durations_container, 10);
        viewsWithIds.put(R.id.durations_radio, 11);
        viewsWithIds.put(R.id.default_duration_text, 12);
        viewsWithIds.put(R.id.divider, 13);
    }

    public SingleDetailsHeaderBinding(final View inFlateView) {
        this(inFlateView, e_2.l1(inFlateView, 14, SingleDetailsHeaderBinding.includes, SingleDetailsHeaderBinding.viewsWithIds));
    }

    // Receives the views mapped once from the inflated layout.
    private SingleDetailsHeaderBinding(final View inFlateView, final Object[] bindings) {
        // For example, R.id.show_more maps to slot 9, which is cast to ToggleButton, and
        // R.id.durations_radio maps to 11, which is cast to MCRadioGroup. Each index must match
        // viewsWithIds, or the cast throws ClassCastException.
        super(null, inFlateView, ((TextView)bindings[12]), ((TextView)bindings[8]), ((View)bindings[13]), ((AbstractSwitchRowBinding)bindings[1]), ((MCRadioGroup)bindings[11]), ((SilentlyCheckableToggleButton)bindings[6]), ((ImageView)bindings[5]), ((ImageView)bindings[4]), ((TextView)bindings[3]), ((ToggleButton)bindings[9]), ((TextView)bindings[7]), ((TextView)bindings[2]));
        // Set before j1 runs at the end of the constructor, which overwrites it with 2.
        this.dirtyFlags = -1L;
        if (this.switchRow != null) {
            this.switchRow.Z = this;
        }
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        inFlateView.setTag(R.id.dataBinding, (Object)this);
        this.j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.switchRow.f1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.switchRow.i1() || false;
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.switchRow.j1();
        this.m1();
    }
}
