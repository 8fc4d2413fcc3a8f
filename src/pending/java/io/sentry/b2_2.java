/*
 * Callback bound to a c2_2 and a file. a() casts the hint to g_2, so any other type throws, and
 * passes it with both to c2_2.d.
 */
package io.sentry;

import java.io.File;

public final class b2_2 implements io.sentry.util.a_2 {
    public final int d;
    public final c2_2 e;
    public final File i;

    public b2_2(c2_2 cache, File file, int index) {
        this.d = index;
        this.e = cache;
        this.i = file;
    }

    @Override
    public final void a(Object hint) {
        int index = this.d;
        c2_2.d(e, i, (io.sentry.hints.g_2) hint);
    }
}
