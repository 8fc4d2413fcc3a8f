/*
 * Wraps one int-argument call on a target so it can be posted as a Runnable. kind picks the call:
 * 0 invokes l0 on a RecyclerView, 1 invokes cancel on a SystemForegroundService's w, and any other
 * kind invokes l0 on the W of an m_2.
 */
package viewpager.accessibility;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    /**
     * Fixes kind at 0, so run casts the PagerRecyclerView to RecyclerView and passes argument to
     * l0.
     */
    public DispatchRunnable(PagerRecyclerView pagerRecyclerView, int argument) {
        this.kind = 0;
        this.argument = argument;
        this.target = pagerRecyclerView;
    }

    /**
     * target must match the cast that kind selects in run, or run throws ClassCastException.
     */
    public DispatchRunnable(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((RecyclerView) target).l0(argument);
                return;
            case 1:
                ((SystemForegroundService) target).w.cancel(argument);
                return;
            default:
                ((com.google.android.material.datepicker.m_2) target).W.l0(argument);
                return;
        }
    }
}
