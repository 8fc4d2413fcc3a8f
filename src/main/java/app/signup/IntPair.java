package app.signup;

/**
 * first is fixed at construction; second stays mutable afterwards.
 */
public final class IntPair {
    public final int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    /** The whole count (first), as the guest pass mapper reads it. */
    public int getTotal() {
        return first;
    }
}
