/*
 * Holds two references, a first and a second value, fixed at construction.
 */
package net.elvilio;

public final class Pair2 {
    public final a0_2 first;
    public final r0_2 second;

    public Pair2(a0_2 first, r0_2 second) {
        this.first = first;
        this.second = second;
    }
}
