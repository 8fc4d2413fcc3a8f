/*
 * Each a() call stores a heap sample in the holder: the current time, total minus free memory, and
 * -1L.
 */
package io.sentry;

public final class a1_2 implements p0 {

    public final Runtime a = Runtime.getRuntime();

    @Override
    public final void a(d2_2 holder) {
        long timestamp = System.currentTimeMillis();
        long usedMemory = a.totalMemory() - a.freeMemory();

        holder.a = new p1_2(timestamp, usedMemory, -1L);
    }

    @Override
    public final void c() {}
}
