/*
 * Binding for a layout made of its root view alone. Construction clears the root's plain tag,
 * registers this binding under R.id.dataBinding, then calls j1, which sets dirtyFlags to 1 and
 * calls m1. i1 reports pending while the flag is nonzero, and e1 clears it.
 */
package databinding;

import android.view.View;

import com.daltetia.android.R;

import f4.e_2;

/**
 * The binding of item_challenge_collections_header: the layout's root only, which the challenge collections list shows above its items.
 */
public final class ChallengeCollectionsHeaderBinding extends e_2 {
    public long dirtyFlags;

    public ChallengeCollectionsHeaderBinding(View root) {
        // One slot covers just the root, so no include table or id map is passed.
        this(root, e_2.l1(root, 1, null, null));
    }

    private ChallengeCollectionsHeaderBinding(View root, Object[] bindings) {
        super(root, 0, null);
        // The -1 is overwritten with 1 by the j1 call below.
        dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
