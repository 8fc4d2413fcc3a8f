/*
 * Binds a challenge header with a cover image, title, subtitle, share icon, description, and join
 * and quit buttons. The public constructor passes l1's array to the private one. That constructor
 * casts each slot to its view type for the superclass, clears the root layout's tag, stores this
 * binding on root under R.id.dataBinding and calls j1.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class ChallengeHeaderBinding extends ProfileHeaderBindingBase {

    /**
     * Starts at -1, every bit set, until the constructor's j1 call replaces it with 1.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.cover_image, 1);
        VIEWS_WITH_IDS.put(R.id.curved_background_separator, 2);
        VIEWS_WITH_IDS.put(com.appsflyer.R.id.title, 3);
        VIEWS_WITH_IDS.put(R.id.subtitle, 4);
        VIEWS_WITH_IDS.put(R.id.icon_share, 5);
        VIEWS_WITH_IDS.put(R.id.description, 6);
        VIEWS_WITH_IDS.put(R.id.button_container, 7);
        VIEWS_WITH_IDS.put(R.id.join_button, 8);
        VIEWS_WITH_IDS.put(R.id.quit_button, 9);
    }

    public ChallengeHeaderBinding(View root) {
        // 10 is one past the highest slot used, quit_button at 9.
        this(root, f4.e_2.l1(root, 10, null, VIEWS_WITH_IDS));
    }

    // Receives the mapped views, indexed as in VIEWS_WITH_IDS (0 is the root layout).
    private ChallengeHeaderBinding(View root, Object[] bindings) {
        // Each cast must match the view's real type, or a ClassCastException is thrown during
        // construction.
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[6],
                (ImageView) bindings[5], (Button) bindings[8], (TextView) bindings[9], (TextView) bindings[4],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
