/*
 * Extends Versioned without adding members, so it is a further tag.
 */
package app.contract;

public interface Timestamped extends Versioned {
}
