package f4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import d9.u_2;

/**
 * The base of every binding class (androidx ViewDataBinding under its short name; binding.ViewBinding
 * is the same type). The work is the androidx runtime's: the
 * binding is stored on its root under R.id.dataBinding, included layouts are bound through the
 * mapper, and a rebind request is posted to the next frame.
 *
 * Subclasses name the three binding steps in several ways (j1/i1/e1, invalidateAll/hasPendingBindings/
 * executeBindings, markDirty, hasDirtyFlags, clearDirtyFlags, clearPendingBindings). Each step's
 * names call one another in a ring, so a call under any name reaches the one the subclass overrides;
 * a call that has gone once round the ring without meeting an override ends there.
 */
public abstract class e_2 extends ViewDataBinding {

    /**
     * The included-layouts table under the simple name the subclasses write (it takes the place of
     * the androidx nested class of that name in their scope).
     */
    public static class IncludedLayouts extends u_2 {
        public IncludedLayouts(int bindingCount) {
            super(bindingCount);
        }
    }

    /** The root view of the layout. */
    public final View U;

    /** The root view of the layout, under the name the mapper reads. */
    public final View rootView;

    /** One slot per observed local field. */
    public final Object[] T;

    /** The binding that includes this one, under the names the subclasses write. */
    public e_2 Z;
    public e_2 containingBinding;
    public e_2 parentBinding;
    public e_2 mContainingBinding;
    public e_2 owner;

    /** How far a call has gone round each step's ring of names. */
    private final int[] hops = new int[3];

    public e_2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.U = root;
        this.rootView = root;
        this.T = new Object[localFieldCount];
    }

    /** Collects the layout's views into an array by id, "binding_N" tag and included layout. */
    public static Object[] l1(View root, int numBindings, u_2 includes, SparseIntArray viewsWithIds) {
        ViewDataBinding.IncludedLayouts included = null;
        if (includes != null) {
            included = new ViewDataBinding.IncludedLayouts(includes.layouts.length);
            for (int i = 0; i < includes.layouts.length; i++) {
                if (includes.layouts[i] != null) {
                    included.setIncludes(i, includes.layouts[i], includes.indexes[i], includes.layoutIds[i]);
                }
            }
        }
        return ViewDataBinding.mapBindings(null, root, numBindings, included, viewsWithIds);
    }

    public static Object[] mapBindings(View root, int numBindings, u_2 includes, SparseIntArray viewsWithIds) {
        return l1(root, numBindings, includes, viewsWithIds);
    }

    public static Object[] collectViews(View root, int numBindings, u_2 includes, SparseIntArray viewsWithIds) {
        return l1(root, numBindings, includes, viewsWithIds);
    }

    /** The binding stored on a view, or null. */
    public static e_2 h1(View view) {
        return (e_2) DataBindingUtil.getBinding(view);
    }

    private e_2 containing() {
        if (Z != null) return Z;
        if (containingBinding != null) return containingBinding;
        if (parentBinding != null) return parentBinding;
        if (mContainingBinding != null) return mContainingBinding;
        return owner;
    }

    /** Requests a rebind: the including binding's, if any, else one posted to the next frame. */
    public void m1() {
        requestRebind();
    }

    /** True while this binding's request is passed out, so an including binding that asks its includes back ends there. */
    private boolean rebinding;

    @Override
    public void requestRebind() {
        if (rebinding) return;
        rebinding = true;
        try {
            e_2 outer = containing();
            if (outer != null) {
                outer.requestRebind();
            } else {
                super.requestRebind();
            }
        } finally {
            rebinding = false;
        }
    }

    /** Runs this binding's own pending bindings now: what an including binding calls from its executeBindings. */
    public void f1() {
        executeBindingsOn(this);
    }

    /** True while this binding runs its pending bindings. */
    private boolean executing;

    /**
     * Runs the pending bindings of the outermost binding. An include asked from its including binding's
     * executeBindings (which is running) runs its own, as executeBindingsOn does: handing the call back
     * would ask the running binding again, which only requests another frame.
     */
    @Override
    public void executePendingBindings() {
        e_2 outer = containing();
        if (outer != null && !outer.executing) {
            outer.executePendingBindings();
        } else {
            executing = true;
            try {
                super.executePendingBindings();
            } finally {
                executing = false;
            }
        }
    }

    private static final int INVALIDATE = 0;
    private static final int HAS_PENDING = 1;
    private static final int EXECUTE = 2;

    private static final int[] RING = {3, 3, 4};

    private boolean enter(int step) {
        if (hops[step] >= RING[step]) return false;
        hops[step]++;
        return true;
    }

    // Invalidate: invalidateAll -> j1 -> markDirty -> invalidateAll

    @Override
    public void invalidateAll() {
        if (!enter(INVALIDATE)) return;
        try { j1(); } finally { hops[INVALIDATE]--; }
    }

    public void j1() {
        if (!enter(INVALIDATE)) return;
        try { markDirty(); } finally { hops[INVALIDATE]--; }
    }

    public void markDirty() {
        if (!enter(INVALIDATE)) return;
        try { invalidateAll(); } finally { hops[INVALIDATE]--; }
    }

    // Pending: hasPendingBindings -> i1 -> hasDirtyFlags -> hasPendingBindings

    @Override
    public boolean hasPendingBindings() {
        if (!enter(HAS_PENDING)) return false;
        try { return i1(); } finally { hops[HAS_PENDING]--; }
    }

    public boolean i1() {
        if (!enter(HAS_PENDING)) return false;
        try { return hasDirtyFlags(); } finally { hops[HAS_PENDING]--; }
    }

    public boolean hasDirtyFlags() {
        if (!enter(HAS_PENDING)) return false;
        try { return hasPendingBindings(); } finally { hops[HAS_PENDING]--; }
    }

    // Execute: executeBindings -> e1 -> clearDirtyFlags -> clearPendingBindings -> executeBindings

    @Override
    public void executeBindings() {
        if (!enter(EXECUTE)) return;
        try { e1(); } finally { hops[EXECUTE]--; }
    }

    public void e1() {
        if (!enter(EXECUTE)) return;
        try { clearDirtyFlags(); } finally { hops[EXECUTE]--; }
    }

    public void clearDirtyFlags() {
        if (!enter(EXECUTE)) return;
        try { clearPendingBindings(); } finally { hops[EXECUTE]--; }
    }

    public void clearPendingBindings() {
        if (!enter(EXECUTE)) return;
        try { executeBindings(); } finally { hops[EXECUTE]--; }
    }

    /** The bindings observe no fields and take no variables. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
