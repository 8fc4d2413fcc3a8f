/*
 * Single-method callback that takes a z1_2 and a logger and returns an object.
 */
package io.sentry;

public interface b1_2 {
    Object a(z1_2 binding, ILogger item);
}
