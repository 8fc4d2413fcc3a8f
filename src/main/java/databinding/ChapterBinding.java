/*
 * Binds a chapter row with a label and a seek bar, keeping one dirty-flag field. requestRebind
 * sets the flag to 1 and calls executeBindings on the same call stack, and invalidateAll routes
 * through it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.daltetia.android.R;

public final class ChapterBinding extends SeekBarBinding  {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.label, 1);
        viewIdMap.put(R.id.progress, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        // This class declares no executeBindings, so the superclass's version runs; a call to
        // invalidateAll thus sets the flag to 1 twice before reaching it.
        executeBindings();
    }

    public ChapterBinding(
            Object o, View root, LinearLayout linearLayout, TextView textView,
            AppCompatSeekBar seekBar) {

        super(o, root, linearLayout, textView,seekBar);

    }

}
