/*
 * Binds a collection header made of a constraint root, a background separator, texts, a share
 * icon, a start button, a divider and an included layout_offline_download row held as
 * actionBinding. The public constructor maps eleven slots through e_2.mapBindings. The private one
 * passes them to ToggleCardBinding, links the included row back to this header and requests a
 * rebind. Each of the three overridden methods acts on this header's dirtyFlags first and then on
 * actionBinding.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.daltetia.android.R;

import includes.IncludedLayouts;
import f4.e_2;

public final class CollectionHeaderBinding extends ToggleCardBinding  {

    public static final IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        // The 11 here equals the slot count passed to mapBindings below.
        includedLayouts =
                new IncludedLayouts(
                        11);
        String[] includes = {"layout_offline_download"};
        // Slot 1 named here is the entry the constructor casts to AbstractSwitchRowBinding. The
        // view ids below fill slots 2 to 10.
        includedLayouts
                .setIncludes(0,
                        new int[] {1},
                        new int[] {R.layout.layout_offline_download},
                        includes);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.curved_background_separator, 3);
        viewIdMap.put(R.id.subtitle, 4);
        viewIdMap.put(R.id.teacher_image, 2);
        viewIdMap.put(com.appsflyer.R.id.title, 5);
        viewIdMap.put(R.id.icon_share, 6);
        viewIdMap.put(R.id.progress_guideline, 7);
        viewIdMap.put(R.id.description, 8);
        viewIdMap.put(R.id.start_button, 9);
        viewIdMap.put(R.id.bottom_divider, 10);
    }

    public CollectionHeaderBinding(final View root) {
        this(root, e_2.mapBindings(root, 11, includedLayouts, viewIdMap));
    }

    private CollectionHeaderBinding(final View root, final Object[] bindingComponents) {
        super(null, root, (View) bindingComponents[10], null, (ImageView) bindingComponents[3], (TextView) bindingComponents[8], (AbstractSwitchRowBinding) bindingComponents[1], null, (ImageView) bindingComponents[6], null, (Button) bindingComponents[9], (TextView) bindingComponents[4], (ImageView) bindingComponents[2], (TextView) bindingComponents[5]);

        // Only type-checked; the guideline is not kept.
        Guideline progressGuideline = (Guideline) bindingComponents[7];
        // The included row's parentBinding is pointed at this header only when the row exists.
        e_2 abstractSwitchRowBinding = this.actionBinding;
        if (abstractSwitchRowBinding != null) abstractSwitchRowBinding.parentBinding = this;
        ((ConstraintLayout) bindingComponents[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Sets dirtyFlags to 2, replacing the -1 from the field initializer, and also rebinds the
        // included row.
        requestRebind();

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        // The included binding is invalidated too, then a rebind is requested.
        actionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This header's own flags are checked first. The included row is asked only when they
            // are 0.
            if (this.dirtyFlags != 0) return true;
        }
        if (actionBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        actionBinding.requestRebind();
        executeBindings();
    }

}
