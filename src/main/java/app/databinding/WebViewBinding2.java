/*
 * Concrete binding for a web page screen with a toolbar, a toolbar divider, a progress bar and a
 * WebView. The static map gives slots 1 to 4 to those views. The public constructor builds a
 * five-slot array with e_2.l1 and casts the slots into the parent's typed fields. The dirty-flag
 * long works as in the radio-group binding, with j1, e1 and i1 each reading or writing it under
 * the instance lock.
 */
package app.databinding;

import android.view.View;

import com.daltetia.android.R;

import f4.e_2;

public final class WebViewBinding2 extends WebViewBinding {
    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slot 0 is not mapped; the constructor reads it as the root ConstraintLayout.
        viewIdMap.put(com.daltetia.android.R.id.toolbar, 1);
        viewIdMap.put(com.daltetia.android.R.id.toolbar_divider, 2);
        viewIdMap.put(com.daltetia.android.R.id.progress_bar, 3);
        viewIdMap.put(com.daltetia.android.R.id.webview, 4);
    }

    public long dirtyFlags = -1L;

    public WebViewBinding2(View view) {
        this(view, e_2.l1(view, 5, null, viewIdMap));
    }

    private WebViewBinding2(View view, Object[] objArr) {
        // The parent takes the progress bar, toolbar, divider and WebView in that order, which
        // differs from the slot order 3, 1, 2, 4.
        super(null, view, (android.widget.ProgressBar) objArr[3], (androidx.appcompat.widget.Toolbar) objArr[1], (View) objArr[2], (android.webkit.WebView) objArr[4]);

        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and calls m1 once the tag is set.
        j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        m1();
    }
}
