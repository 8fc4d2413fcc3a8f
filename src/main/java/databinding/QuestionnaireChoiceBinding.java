/*
 * Binds a choice card with a container and title text through AbstractRootTextBinding. It keeps
 * one flag word that j1 sets to 1 before calling m1, that i1 tests and that e1 clears, all under
 * the instance lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class QuestionnaireChoiceBinding extends AbstractRootTextBinding {
    /**
     * Assigned in the static block at the end of the class, which pairs three ids with slots 1 to
     * 3, the title id coming from com.appsflyer.R.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // m1 runs after the lock is released.
        this.m1();
    }

    public QuestionnaireChoiceBinding(final Object o, final View view, final ConstraintLayout constraintLayout, final TextView textView) {
        // The flag starts at 0 because this constructor only forwards to the superclass and does
        // not call j1.
        super(o, view, constraintLayout, textView);
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.image_card_view, 1);
        QuestionnaireChoiceBinding.viewsWithIds.put(R.id.card_view_container, 2);
        QuestionnaireChoiceBinding.viewsWithIds.put(com.appsflyer.R.id.title, 3);
    }
}
