/*
 * Binds a share-prompt card with a divider, title, description and button, and tracks pending
 * rebind work in one dirty flag. Construction takes two steps: the private constructor casts the
 * slots and leaves the flag at -1, then the public one calls j1, which sets the flag to 1 and
 * calls m1.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import f4.e_2;

public final class SharePromptItemBinding extends ButtonCardLayoutBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        viewIds.put(R.id.divider, 1);
        viewIds.put(R.id.share_prompt_container, 2);
        viewIds.put(com.appsflyer.R.id.title, 3);
        viewIds.put(R.id.description, 4);
        viewIds.put(R.id.button, 5);
    }
    
    public long dirtyFlags;

    public SharePromptItemBinding(View root) {
        this(root, e_2.l1(root, 6, null, viewIds));
        j1();
    }

    // Receives the views mapped from root, indexed as in viewIds.
    private SharePromptItemBinding(View root, Object[] views) {
        // Casts follow viewIds: the id mapped to 5 is cast to Button, those mapped to 4 and 3 to
        // TextView, 1 to View and 2 to ConstraintLayout, and slot 0 is the outer container.
        super(null, root, (Button) views[5], (TextView) views[4], (View) views[1], (ConstraintLayout) views[2], (TextView) views[3]);
        ConstraintLayout container;
        container = (ConstraintLayout) views[0];
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        dirtyFlags = -1L;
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
