/*
 * Binds a daily card with a title, a subtitle and an icon on a constraint root. The public
 * constructor maps four slots through e_2.l1. The private one casts slots 1 to 3 to the title,
 * subtitle and icon types, clears the root's tag, tags the view with this binding and calls j1.
 * After that, j1 sets dirtyFlags to 1, i1 tests it and e1 clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import f4.e_2;

public final class DailyCardBinding extends AbstractViewBinding {

    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;

    // View ids mapped to their slots in the bindings array.
    static {
        viewIndexes = new SparseIntArray();
        // The title and icon ids come from the imported library R class. The subtitle id and the
        // dataBinding tag use the fully qualified app R class.
        viewIndexes.put( R.id.title, 1);
        viewIndexes.put( com.daltetia.android.R.id.subtitle, 2);
        viewIndexes.put( R.id.icon, 3);
    }
    public DailyCardBinding(View rootView) {
        this(rootView, e_2.l1(rootView, 4, null, viewIndexes));
    }

    private DailyCardBinding(final View rootView, final Object[] bindings) {
        super(rootView,0,null);
        ImageView icon = (ImageView) bindings[3];
        TextView subtitle = (TextView) bindings[2];
        TextView title = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(com.daltetia.android.R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
