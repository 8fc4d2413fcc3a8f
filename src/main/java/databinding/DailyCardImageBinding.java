/*
 * Binds a daily card image layout whose constraint root, slot 0 of the five slots mapped by
 * e_2.l1, is passed to ConstraintBindingBase. The constructor clears that layout's tag, tags the
 * view with this binding and calls j1, so mDirtyFlags moves from -1 to 1.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class DailyCardImageBinding extends ConstraintBindingBase {

    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.image_card_view, 1);
        VIEWS_WITH_IDS.put(com.appsflyer.R.id.image, 2);
        VIEWS_WITH_IDS.put(com.appsflyer.R.id.title, 3);
        VIEWS_WITH_IDS.put(R.id.sub_title, 4);
    }

    public DailyCardImageBinding(View root) {
        this(root, f4.e_2.l1(root, 5, null, VIEWS_WITH_IDS));
    }

    // Receives the mapped views, indexed as in VIEWS_WITH_IDS (0 is the root layout).
    private DailyCardImageBinding(View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0], null);
        rootView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // Returns true for -1 as well as 1, so the binding counts as pending from field
            // initialization on.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        m1();
    }

}
