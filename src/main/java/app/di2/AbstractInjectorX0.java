/*
 * An empty abstract class with no fields, methods or explicit constructor.
 */
package app.di2;

public abstract class AbstractInjectorX0 {
}
