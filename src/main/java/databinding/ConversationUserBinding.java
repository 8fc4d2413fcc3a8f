/*
 * Binds a layout that has only a constraint root. The public constructor maps one slot through
 * e_2.l1 with no includes or id map. The private one clears the root's tag, tags the view with
 * this binding and calls j1.
 */
package databinding;

import app.databinding.*;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class ConversationUserBinding extends ComponentBinding  {

    public long mDirtyFlags = -1L;
    public ConversationUserBinding(View view) {
        this(view, f4.e_2.l1(view, 1, null, null));
    }

    private ConversationUserBinding(View view, Object[] bindings) {
        super(view, 0, null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        j1();
    }
    @Override
    public final void j1() {
        synchronized (this) {
            // Any nonzero value keeps i1 true until e1 resets it to 0.
            mDirtyFlags = 0x1L;
        }
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
