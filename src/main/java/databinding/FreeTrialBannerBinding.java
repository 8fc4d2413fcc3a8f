/*
 * Holds a free-trial banner's views. The constructor forwards the title, description, container
 * and one more object unchanged to TextCardLayoutBinding. A dirty flag under the instance monitor
 * is set by j1 before it calls m1, cleared by e1 and tested by i1.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

public final class FreeTrialBannerBinding extends TextCardLayoutBinding {
    /**
     * title and icon resolve against com.appsflyer.R, imported here as R, while description comes
     * from com.daltetia.android.R.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(com.daltetia.android.R.id.description, 2);
        viewIds.put(R.id.icon, 3);
    }
    /**
     * Has no initializer and the constructor does not call j1, so i1 returns false until j1 runs.
     */
    public long dirtyFlags;

    public FreeTrialBannerBinding(View root, TextView title, TextView description, ConstraintLayout container, Object btn) {
        super(root, title, description, container, btn);
    }

    @Override
    public final void j1() {
        synchronized(this) {
        	dirtyFlags = 1L;
        }
        m1();
    }

    @Override
    public final void e1() {
        synchronized(this) {
        	dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized(this) {
        	return (dirtyFlags != 0L);
        }
    }
}
