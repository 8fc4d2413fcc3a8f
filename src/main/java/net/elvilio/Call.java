/*
 * Marks call objects as cloneable; the interface declares no methods.
 */
package net.elvilio;

public interface Call extends Cloneable {
}
