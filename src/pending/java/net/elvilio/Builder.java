/*
 * Holds four options in public fields; build copies them into a new DecodeUtils and fills the
 * other positions with -1, false or null.
 */
package net.elvilio;

public final class Builder {
    public boolean retained;
    public int timeout = -1;
    public boolean verified;
    public boolean enabled;

    public final DecodeUtils build() {
        return new DecodeUtils(enabled, verified, -1, -1, false, false, false, timeout, -1, retained, false, false, null);
    }


}
