/*
 * Binds an option card through ContentCardBinding, passing only its card container and progress
 * bar to the superclass. j1 sets the flag word to 1 and then calls m1, i1 tests it and e1 clears
 * it, all under the instance lock. The flag starts at 0 because the constructor does not call j1.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class QuestionOptionDetailsBinding extends ContentCardBinding  {

    /**
     * Pairs nine view ids with slots 1 through 9, where image and title come from com.appsflyer.R.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_card_view, 1);
        sViewsWithIds.put(R.id.card_view_container, 2);
        sViewsWithIds.put(com.appsflyer.R.id.image, 3);
        sViewsWithIds.put(com.appsflyer.R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.label, 7);
        sViewsWithIds.put(R.id.details_icon, 8);
        sViewsWithIds.put(R.id.details_container, 9);
    }
    public long mDirtyFlags;

    public QuestionOptionDetailsBinding(Object bindingComponent, View root, ConstraintLayout cardViewContainer, ProgressBar progress) {
        // Only the container and progress views are forwarded, in the order received.
        super(bindingComponent, root, cardViewContainer, progress);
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
        // m1 runs after the lock is released, with the flag already set to 1.
        m1();
    }

}
