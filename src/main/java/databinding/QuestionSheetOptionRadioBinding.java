/*
 * Binds one text view through SingleTextBindingBase. j1 sets the flag word to 1 and calls m1, i1
 * tests it and e1 clears it, each under the instance lock.
 */
package databinding;

import app.databinding.*;

import android.view.View;
import android.widget.TextView;

public final class QuestionSheetOptionRadioBinding extends SingleTextBindingBase {

    /**
     * Starts at 0 because the constructor does not call j1.
     */
    public long mDirtyFlags;

    public QuestionSheetOptionRadioBinding(Object component, View root, TextView textView) {
        super(component, root, textView);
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
