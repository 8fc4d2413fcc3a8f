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
}
