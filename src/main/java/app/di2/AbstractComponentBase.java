/*
 * Declares an empty abstract base class with no fields or methods.
 */
package app.di2;

public abstract class AbstractComponentBase {
}
