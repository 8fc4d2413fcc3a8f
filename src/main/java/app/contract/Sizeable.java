/*
 * Joins Measured and Versioned, inheriting Measured's five getters and nothing more.
 */
package app.contract;

public interface Sizeable extends Measured, Versioned {
}
