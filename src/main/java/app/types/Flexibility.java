/*
 * Three flexibility constants; their ordinals follow declaration order, 0 to 2.
 */
package app.types;

public enum Flexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND
}
