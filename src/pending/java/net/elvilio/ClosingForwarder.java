/*
 * Wraps a source so that only the first close does the work. Under a lock on delegate it sets
 * state.d, then closes the wrapped source and calls state.a.e(); a close that finds d already set
 * returns at once.
 */
package net.elvilio;

public final class ClosingForwarder extends g00.q_2 {
    public final DetailView delegate;
    public final ProfileFragment state;

    @Override
    public final void close() {
        ProfileFragment closeWrapper;
        synchronized (this.delegate) {
            closeWrapper = this.state;
            if (closeWrapper.d) {
                return;
            }
            closeWrapper.d = true;
        }
        // Closing and notifying run outside the lock; only the flag check and set are guarded.
        super.close();
        this.state.a.e();
    }

    public ClosingForwarder(DetailView streamAllocation, ProfileFragment state, g00.h0_2 source) {
        super(source);
        this.delegate = streamAllocation;
        this.state = state;
    }
}
