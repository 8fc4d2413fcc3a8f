/*
 * Builds the binding for a daily-moment card. The constructor fetches the layout's views through
 * sViewsWithIds, hands them to DailyMomentBinding, tags the root with itself and then marks itself
 * dirty. mDirtyFlags is the shared state, read and written only inside synchronized blocks: j1
 * sets it and calls m1, i1 reports whether it is non-zero, and e1 clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.appsflyer.R;
import com.daltetia.android.uicomponent.imageview.DailyMomentImageLayout;

/**
 * The R here is com.appsflyer.R, so image and title resolve from it. Every app id is therefore
 * written as com.daltetia.android.R.
 */
public final class DailyMomentBindingImpl extends DailyMomentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 holds the root FrameLayout,
        // which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.daltetia.android.R.id.header, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.daltetia.android.R.id.author_duration, 4);
        sViewsWithIds.put(com.daltetia.android.R.id.play, 5);
        sViewsWithIds.put(com.daltetia.android.R.id.favourite, 6);
        sViewsWithIds.put(com.daltetia.android.R.id.overlay, 7);
    }
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    public DailyMomentBindingImpl(View root) {
        // 8 slots cover index 0 for the root plus the seven ids mapped to 1 through 7.
        this(root, f4.e_2.l1(root, 8, null, sViewsWithIds));
    }

    // bindings holds the layout's views by the indexes given in sViewsWithIds
    private DailyMomentBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (DailyMomentImageLayout) bindings[1]
            , (View) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(com.daltetia.android.R.id.dataBinding, this);
        // mDirtyFlags starts at -1L and j1 leaves it at 1, so i1 returns true after construction
        // until e1 resets it to 0.
        j1();
    }

    @Override
    public final void e1() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    
	@Override
    public final boolean i1() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
				return true;
			}
        }
        return false;
    }

    @Override
    public final void j1() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        m1();
    }

}
