/*
 * Binds a curator conversation item: a constraint root, a LinearLayout container and an included
 * curator message layout held in headerLayout. The public constructor maps four slots through
 * e_2.l1. The private one assigns this binding to the include's Z, clears the tags of the
 * container and root, then calls j1. Each of e1, i1 and j1 works on this binding's dirtyFlags
 * first and then on headerLayout.
 */
package databinding;

import app.databinding.*;

import android.view.View;

import com.daltetia.android.R;

import d9.u_2;
import f4.e_2;

public final class ConversationCuratorBinding extends HeaderContainerBinding {
    public static final u_2 includedLayouts;
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = new u_2(4);
        String[] stringArray = {"item_conversation_curator_message"};
        // The include takes slot 2, which the constructor casts to ConstraintBinding. Slot 1 is
        // the container and slot 3 the curator view.
        includedLayouts.W(1, new int[]{2}, new int[]{R.layout.item_conversation_curator_message}, stringArray);
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.curator, 3);
    }

    public long dirtyFlags = -1L;

    public ConversationCuratorBinding(View view) {
        this(view, e_2.l1(view, 4, includedLayouts, viewIdMap));
    }

    private ConversationCuratorBinding(View view, Object[] objArr) {
        super(null, view, (ConstraintBinding) objArr[2], (android.widget.LinearLayout) objArr[1]);

        e_2 viewBinding = this.headerLayout;
        if (viewBinding != null) {
            viewBinding.Z = this;
        }
        this.container.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.headerLayout.f1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.i1()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.headerLayout.j1();
        m1();
    }
}
