/*
 * Reports whether something is still running and offers a way to stop it.
 */
package net.jalvovia;

public interface ShutdownHandle {
    boolean isActive();

    void shutdown();
}
